/*
 * One bank entry with an id, a bank_name and a logo; each field is nullable, so a missing key
 * leaves null.
 */
package com.eldelin.looke.data.model.bank

import com.google.gson.annotations.SerializedName

data class RespBank(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("logo")
    val logo: String? = null
)
