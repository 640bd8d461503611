/*
 * Duplicate-check reply with an is_duplicate flag and a message, each null when the response
 * leaves it out.
 */
package com.eldelin.looke.data.model.auth

import com.google.gson.annotations.SerializedName

data class RespCheckDuplicate(
    @SerializedName("is_duplicate")
    val isDuplicate: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
