/*
 * Builds the NavDirections that the reward screen hands to the navigation controller for its five
 * outgoing actions. The class cannot be instantiated, so callers go through the companion
 * factories. Each factory returns either an ActionOnlyNavDirections, for actions without
 * arguments, or a private data class that pairs an action id with an argument Bundle. That Bundle
 * is built fresh on every getArguments call. Each Bundle key is a fixed string such as "idReward",
 * so a destination has to look up exactly that key to receive the value.
 */
package com.eldelin.looke.ui.reward

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldelin.looke.R
import com.eldelin.looke.data.model.profile.ProfileResponse
import java.io.Serializable

class RewardFragmentDirections private constructor() {
  /**
   * Carries the history type string under the key "type".
   */
  private data class ActionRewardFragmentToDetailHistoryFragment(
    public val type: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rewardFragment_to_detailHistoryFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  /**
   * Both arguments default to 0, so calling the factory with no arguments sends idReward 0 and
   * isRedeemed 0.
   */
  private data class ActionRewardFragmentToDetailRewardFragment(
    public val idReward: Int = 0,
    public val isRedeemed: Int = 0
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rewardFragment_to_detailRewardFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("idReward", this.idReward)
        result.putInt("isRedeemed", this.isRedeemed)
        return result
      }
  }

  private data class ActionRewardFragmentToEditProfileFragment(
    public val profile: ProfileResponse,
    public val isFromRedeemReward: Int = 0
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_rewardFragment_to_editProfileFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the class, not on the instance, so every call takes the same
        // branch; Parcelable is chosen when ProfileResponse implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
          result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
          result.putSerializable("profile", this.profile as Serializable)
        } else {
          // This is reached only if ProfileResponse implements neither interface, and it fails
          // when navigation builds the arguments rather than at compile time.
          throw UnsupportedOperationException(ProfileResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("isFromRedeemReward", this.isFromRedeemReward)
        return result
      }
  }

  public companion object {
    public fun actionRewardFragmentToDetailHistoryFragment(type: String): NavDirections =
        ActionRewardFragmentToDetailHistoryFragment(type)

    /**
     * An action with no arguments reuses ActionOnlyNavDirections, whose argument Bundle is empty.
     */
    public fun actionRewardFragmentToDetailListRewardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rewardFragment_to_detailListRewardFragment)

    /**
     * isRedeemed is an Int here, while OnRecyclerviewRewardClick reports a Boolean, so a caller
     * has to convert between the two.
     */
    public fun actionRewardFragmentToDetailRewardFragment(idReward: Int = 0, isRedeemed: Int =
        0): NavDirections = ActionRewardFragmentToDetailRewardFragment(idReward, isRedeemed)

    public fun actionRewardFragmentToInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rewardFragment_to_infoFragment)

    public fun actionRewardFragmentToEditProfileFragment(profile: ProfileResponse,
        isFromRedeemReward: Int = 0): NavDirections = ActionRewardFragmentToEditProfileFragment(profile,
        isFromRedeemReward)
  }
}
