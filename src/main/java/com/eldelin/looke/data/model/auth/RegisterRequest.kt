package com.eldelin.looke.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Filled field by field as the form is typed, so every property is mutable and starts null. Gson
 * leaves out the ones still null.
 */
data class RegisterRequest(
    @SerializedName("email")
    var email: String?,
    @SerializedName("full_name")
    var fullName: String?,
    @SerializedName("password")
    var password: String?,
    @SerializedName("confirm_password")
    var confirmPassword: String?,
    @SerializedName("referral")
    var referral: String?,
    @SerializedName("birth_date")
    var birthDate: String?
)
