package com.eldelin.looke.data.model.norek

import com.google.gson.annotations.SerializedName

/**
 * The holder name found for the checked account number.
 */
data class RespCheckNorek(
    @SerializedName("account_name")
    val accountName: String? = null
)
