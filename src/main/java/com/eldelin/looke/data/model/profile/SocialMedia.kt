package com.eldelin.looke.data.model.profile

import com.google.gson.annotations.SerializedName

/**
 * A social-media platform. logo is the platform icon, used when the name has no bundled icon.
 */
data class SocialMedia(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("icon")
    val logo: String? = null,
    @SerializedName("placeholder")
    val placeholder: String? = null
)
