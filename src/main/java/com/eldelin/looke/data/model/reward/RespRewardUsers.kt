package com.eldelin.looke.data.model.reward

import com.google.gson.annotations.SerializedName

/**
 * Rewards offered to this user only, on top of the general list; each item has the shape of a
 * group reward.
 */
data class RespRewardUsers(
    @SerializedName("rewards")
    val rewards: List<RespRewardGroup>
)
