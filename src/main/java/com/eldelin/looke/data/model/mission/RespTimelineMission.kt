package com.eldelin.looke.data.model.mission

import com.google.gson.annotations.SerializedName

/**
 * One timeline step. code is 1..5, date is "yyyy-MM-dd" or null, and isActive and isDone are 0/1.
 */
data class RespTimelineMission(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("is_active")
    val isActive: Int? = null,
    @SerializedName("is_done")
    val isDone: Int? = null
)
