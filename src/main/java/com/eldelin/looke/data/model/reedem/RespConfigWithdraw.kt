/*
 * Holds withdrawal settings read by Gson from snake_case keys: admin fee, point-to-rupiah rate and
 * point total, each nullable.
 */
package com.eldelin.looke.data.model.reedem

import com.google.gson.annotations.SerializedName

data class RespConfigWithdraw(
    @SerializedName("admin_fee")
    val adminFee: Int? = null,
    @SerializedName("point_to_rupiah")
    val pointToRupiah: Int? = null,
    @SerializedName("total_point")
    val totalPoint: Int? = null
)
