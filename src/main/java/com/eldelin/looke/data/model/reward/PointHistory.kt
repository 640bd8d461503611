package com.eldelin.looke.data.model.reward

import com.google.gson.annotations.SerializedName

/**
 * point is signed: above 0 was earned, 0 or below was spent on a redeem.
 */
data class PointHistory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("point")
    val point: Int,
    @SerializedName("history_name")
    val historyName: String?
)
