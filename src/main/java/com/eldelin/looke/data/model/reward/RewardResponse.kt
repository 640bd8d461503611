package com.eldelin.looke.data.model.reward

import com.google.gson.annotations.SerializedName

/**
 * pointCost is kept as text (Gson turns a number 50 into "50") and parsed where it is compared.
 */
data class RewardResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("point_cost")
    val pointCost: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_redeemed")
    val isRedeemed: Boolean?,
    @SerializedName("created_at")
    val created_at: String
)
