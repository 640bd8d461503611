/*
 * Builds the navigation action from the reward list to the reward detail screen. The companion
 * factory wraps idReward and isRedeemed in a private NavDirections. Its action id selects the
 * destination, and its bundle carries both values as Int under "idReward" and "isRedeemed".
 */
package com.eldelin.looke.ui.reward.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldelin.looke.R

public class DetailListRewardFragmentDirections private constructor() {
  private data class ActionDetailListRewardFragmentToDetailRewardFragment(
    public val idReward: Int = 0,
    public val isRedeemed: Int = 0
  ) : NavDirections {
    override public fun getActionId(): Int =
        R.id.action_detailListRewardFragment_to_detailRewardFragment

    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("idReward", this.idReward)
        result.putInt("isRedeemed", this.isRedeemed)
        return result
      }
  }

  public companion object {
    /**
     * Both arguments default to 0 when the caller omits them.
     */
    public fun actionDetailListRewardFragmentToDetailRewardFragment(idReward: Int = 0,
        isRedeemed: Int = 0): NavDirections =
        ActionDetailListRewardFragmentToDetailRewardFragment(idReward, isRedeemed)
  }
}
