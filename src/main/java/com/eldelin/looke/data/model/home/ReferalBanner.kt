package com.eldelin.looke.data.model.home

import com.google.gson.annotations.SerializedName

/**
 * Only banner[0] is shown; an empty list shows no banner.
 */
data class ReferalBanner(
    @SerializedName("banner")
    val banner: List<Banner>
)
