/*
 * Callback contract that reports a tapped reward's id and whether it was redeemed.
 */
package com.eldelin.looke.ui.reward.adapter

interface OnRecyclerviewRewardClick {
    fun onRewardClick(idReward: Int, isRedeemed: Boolean)
}
