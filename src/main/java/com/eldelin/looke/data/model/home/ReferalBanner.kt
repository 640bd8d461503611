package com.eldelin.looke.data.model.home

import com.google.gson.annotations.SerializedName

/**
 * Only banner[0] is shown, so the list must not be empty.
 */
data class ReferalBanner(
    @SerializedName("banner")
    val banner: List<Banner>
)
