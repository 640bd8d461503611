package com.eldelin.looke.data.model.reward

import com.google.gson.annotations.SerializedName

/**
 * Rewards offered to this user only, on top of the general list.
 */
data class RespRewardUsers(
    @SerializedName("rewards")
    val rewards: List<RewardUser>
) {
    data class RewardUser(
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
}
