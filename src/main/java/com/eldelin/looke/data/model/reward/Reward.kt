package com.eldelin.looke.data.model.reward

/**
 * One row of the merged reward list, built in the app from the general, user and group rewards.
 * point is the cost as text.
 */
data class Reward(
    val id: Int,
    val title: String?,
    val description: String?,
    val point: String,
    val image: String,
    val isRedeemed: Boolean
)
