package com.eldelin.looke.data.model.youtube

import com.google.gson.annotations.SerializedName

/**
 * A playlist item in the YouTube shape: the title, thumbnails.high["url"] and
 * resourceId["videoId"] are read.
 */
data class ItemYoutube(
    @SerializedName("snippet")
    val snippet: Snippet
) {
    data class Snippet(
        @SerializedName("title")
        val title: String,
        @SerializedName("thumbnails")
        val thumbnails: Thumbnails,
        @SerializedName("resourceId")
        val resourceId: Map<String, String>
    )

    data class Thumbnails(
        @SerializedName("high")
        val high: Map<String, String>
    )
}
