package com.eldelin.looke.data.model.socialmedia

import com.google.gson.annotations.SerializedName

/**
 * One of the user's handles. socialMediaId is 1 Instagram, 2 Facebook, 3 Twitter, 4 TikTok,
 * 5 YouTube, 6 blog or 7 WhatsApp.
 */
data class RespSocialMedia(
    @SerializedName("social_media_id")
    val socialMediaId: Int,
    @SerializedName("value")
    val value: String? = null
)
