/*
 * Gson shape of the bank-account list: a count plus the rows, each row nesting its bank's name and
 * logo.
 */
package com.eldelin.looke.data.model.norek

import com.google.gson.annotations.SerializedName

/**
 * The user's bank accounts. isMain is 1 for the main account and 0 for the others.
 */
data class RespUserBank(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("rows")
    val rowsUserBank: List<RowUserBank>
) {
    /**
     * One stored account; isMain marks which row is the main one, and bank may be absent.
     */
    data class RowUserBank(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("account_name")
        val accountName: String? = null,
        @SerializedName("account_number")
        val accountNumber: String? = null,
        @SerializedName("is_main")
        val isMain: Int? = null,
        @SerializedName("bank")
        val bank: Bank? = null
    ) {
        /**
         * Bank details nested in a row; logo is an image reference.
         */
        data class Bank(
            @SerializedName("bank_name")
            val bankName: String? = null,
            @SerializedName("logo")
            val logo: String? = null
        )
    }
}
