/*
 * Maps a withdrawal history response from JSON with Gson: a count field sits beside a rows list,
 * where each row is one RowHistoryReedem record carrying account, bank, point and money amounts.
 */
package com.eldelin.looke.data.model.reedem

import com.google.gson.annotations.SerializedName

/**
 * rows has no default value, so Kotlin callers must pass it, while count may be left out.
 */
data class RespHistoryReedem(
	@SerializedName("count")
	val count: Int? = null,
	@SerializedName("rows")
	val rows: List<RowHistoryReedem>
) {
	/**
	 * Every field is nullable and defaults to null; createdAt and updatedAt stay raw strings, and
	 * userId is a String while the other ids are Int.
	 */
	data class RowHistoryReedem(
		@SerializedName("account_name")
		val accountName: String? = null,
		@SerializedName("account_number")
		val accountNumber: String? = null,
		@SerializedName("admin_fee")
		val adminFee: Int? = null,
		@SerializedName("bank_id")
		val bankId: Int? = null,
		@SerializedName("created_at")
		val createdAt: String? = null,
		@SerializedName("grand_total")
		val grandTotal: Int? = null,
		@SerializedName("id")
		val id: Int? = null,
		@SerializedName("point_withdraw")
		val pointWithdraw: Int? = null,
		@SerializedName("status")
		val status: String? = null,
		@SerializedName("total_point")
		val totalPoint: Int? = null,
		@SerializedName("total_withdraw")
		val totalWithdraw: Int? = null,
		@SerializedName("updated_at")
		val updatedAt: String? = null,
		@SerializedName("user_id")
		val userId: String? = null,
		@SerializedName("bank_name")
		val bankName: String? = null
	)
}
