package com.eldelin.looke.data.model.norek

import com.google.gson.annotations.SerializedName

/**
 * The created account row. The app only checks that the request succeeded.
 */
data class RespSubmitNorek(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("account_name")
    val accountName: String? = null,
    @SerializedName("account_number")
    val accountNumber: String? = null
)
