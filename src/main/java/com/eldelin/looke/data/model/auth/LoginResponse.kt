package com.eldelin.looke.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * expirerIn is stored as "timeout" and parsed with "yyyy-MM-dd'T'HH:mm:ss" at app start.
 */
data class LoginResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("expirer_in")
    val expirerIn: String
)
