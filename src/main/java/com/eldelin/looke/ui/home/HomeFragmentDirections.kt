/*
 * Builds the NavDirections objects that callers hand to the Navigation component to leave the home
 * screen. Each companion factory returns one of two kinds: an ActionOnlyNavDirections that carries
 * only an action id, or a private data class that also packs its arguments into a Bundle. That
 * Bundle is built only when getArguments is called, under string keys the destination must read
 * back with the same spelling. The private constructor leaves the companion factories as the only
 * way to obtain directions.
 */
package com.eldelin.looke.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldelin.looke.R
import com.eldelin.looke.data.model.profile.ProfileResponse
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToEditProfileFragment(
    val profile: ProfileResponse,
    val isFromRedeemReward: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_editProfileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Bundle entry type is chosen by checking ProfileResponse's class, not the instance, so
      // the same branch runs on every call and the cast always matches it. If ProfileResponse
      // implemented neither interface, the exception would surface only when navigation asks for
      // arguments, not when the directions are created.
      if (Parcelable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
        result.putParcelable("profile", this.profile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
        result.putSerializable("profile", this.profile as Serializable)
      } else {
        throw UnsupportedOperationException(ProfileResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The key is written even when the flag is left at its default of 0, so the destination
      // always finds it.
      result.putInt("isFromRedeemReward", this.isFromRedeemReward)
      return result
    }
  }

  /**
   * Carries one string, stored under the key url; a non-null type means the entry is never null.
   */
  private data class ActionHomeFragmentToWebViewFragment(
    val url: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_webViewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  private data class ActionHomeFragmentToDetailProductFragment(
    val variant: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_detailProductFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("variant", this.variant)
      return result
    }
  }

  private data class ActionHomeFragmentToBeautyProfileFragment(
    val profile: ProfileResponse
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_beautyProfileFragment

    /**
     * Packs the profile the same way as the edit-profile action, but adds no isFromRedeemReward
     * entry.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
        result.putParcelable("profile", this.profile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
        result.putSerializable("profile", this.profile as Serializable)
      } else {
        throw UnsupportedOperationException(ProfileResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionHomeFragmentToDetailRewardFragment(
    val idReward: Int = 0,
    val isRedeemed: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_detailRewardFragment

    /**
     * Both ints default to 0, so a call with no arguments still sends idReward=0 and isRedeemed=0.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("idReward", this.idReward)
      result.putInt("isRedeemed", this.isRedeemed)
      return result
    }
  }

  /**
   * Actions without arguments reuse ActionOnlyNavDirections, whose getArguments returns an empty
   * Bundle.
   */
  companion object {
    public fun actionHomeFragmentToRewardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_rewardFragment)

    public fun actionHomeFragmentToVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_videoFragment)

    public fun actionHomeFragmentToArticelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_articelFragment)

    public fun actionHomeFragmentToEditProfileFragment(profile: ProfileResponse, isFromRedeemReward:
        Int = 0): NavDirections = ActionHomeFragmentToEditProfileFragment(profile,
        isFromRedeemReward)

    public fun actionHomeFragmentToNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_notificationFragment)

    public fun actionHomeFragmentToWebViewFragment(url: String): NavDirections =
        ActionHomeFragmentToWebViewFragment(url)

    public fun actionHomeFragmentToDetailProductFragment(variant: String): NavDirections =
        ActionHomeFragmentToDetailProductFragment(variant)

    public fun actionHomeFragmentToProductMostReviewedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_productMostReviewedFragment)

    public fun actionHomeFragmentToBeautyProfileFragment(profile: ProfileResponse): NavDirections =
        ActionHomeFragmentToBeautyProfileFragment(profile)

    public fun actionHomeFragmentToSocialMediaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_socialMediaFragment)

    public fun actionHomeFragmentToDetailListRewardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_detailListRewardFragment)

    public fun actionHomeFragmentToDetailRewardFragment(idReward: Int = 0, isRedeemed: Int = 0):
        NavDirections = ActionHomeFragmentToDetailRewardFragment(idReward, isRedeemed)
  }
}
