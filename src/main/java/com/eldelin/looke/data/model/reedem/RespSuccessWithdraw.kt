/*
 * Gson maps a withdraw response's JSON into this model, binding each snake_case or camelCase key
 * to a property through @SerializedName.
 */
package com.eldelin.looke.data.model.reedem

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves null, and
 * callers must null-check amounts such as grandTotal or pointLeft. Timestamps stay raw Strings,
 * and userId is a String while userBankId is an Int.
 */
data class RespSuccessWithdraw(
    @SerializedName("account_name")
    val accountName: String? = null,
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("admin_fee")
    val adminFee: Int? = null,
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("grand_total")
    val grandTotal: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("point_left")
    val pointLeft: Int? = null,
    @SerializedName("point_withdraw")
    val pointWithdraw: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("total_point")
    val totalPoint: Int? = null,
    @SerializedName("total_withdraw")
    val totalWithdraw: Int? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("user_bank_id")
    val userBankId: Int? = null,
    @SerializedName("user_id")
    val userId: String? = null
)
