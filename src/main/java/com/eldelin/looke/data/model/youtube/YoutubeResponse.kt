/*
 * Gson shape of a YouTube playlist items response.
 */
package com.eldelin.looke.data.model.youtube

import com.google.gson.annotations.SerializedName

data class YoutubeResponse(
    @SerializedName("items")
    val items: List<ItemYoutube>
)
