package com.eldelin.looke.data.model.label

import com.google.gson.annotations.SerializedName

/**
 * text holds the terms URL that is opened in a browser.
 */
data class RespLabel(
    @SerializedName("text")
    val text: String? = null
)
