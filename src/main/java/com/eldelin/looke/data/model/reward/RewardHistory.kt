package com.eldelin.looke.data.model.reward

import com.google.gson.annotations.SerializedName

/**
 * One redeem; only the reward's name and image are shown.
 */
data class RewardHistory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("status")
    val status: String?,
    @SerializedName("reward")
    val reward: RewardResponse?
)
