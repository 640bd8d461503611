package com.eldelin.looke.data.model.bannermission

import com.google.gson.annotations.SerializedName

/**
 * A banner picked by its exact title. isActive is a 0/1 flag, as elsewhere in this API.
 */
data class BannerMission(
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val image: String,
    @SerializedName("is_active")
    val isActive: Int
)
