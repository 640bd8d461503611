package com.eldelin.looke.data.model.reward

import com.google.gson.annotations.SerializedName

/**
 * currentLevelMaxPoint is the progress bar's max and currentPoint its progress.
 */
data class PointProgress(
    @SerializedName("current_point")
    val currentPoint: Int,
    @SerializedName("current_level_max_point")
    val currentLevelMaxPoint: Int,
    @SerializedName("next_reward_cost_point")
    val nextRewardCostPoint: Int
)
