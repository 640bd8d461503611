package com.eldelin.looke.data.model.reward

import com.google.gson.annotations.SerializedName

/**
 * A reward of the user's mission group, and the item of the user's own reward list.
 */
data class RespRewardGroup(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("point_cost")
    val pointCost: Int,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_redeemed")
    val isRedeemed: Boolean
)
