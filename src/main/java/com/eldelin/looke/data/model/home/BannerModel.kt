/*
 * Gson shape of the home response holding the top banner slides.
 */
package com.eldelin.looke.data.model.home

import com.google.gson.annotations.SerializedName

data class BannerModel(
    @SerializedName("top_banner")
    val topBanner: List<Banner>
)
