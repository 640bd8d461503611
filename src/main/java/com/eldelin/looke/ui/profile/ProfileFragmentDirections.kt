/*
 * Builds the NavDirections that the profile screen hands to the Navigation component, one factory
 * per outgoing action. Argument-free actions use ActionOnlyNavDirections, which carries just the
 * action id. Actions with arguments use a private data class that pairs its action id with a
 * Bundle built on demand in getArguments. The navigation controller reads the id to choose the
 * destination and the Bundle to fill that destination's arguments, so each Bundle key must match
 * an argument name declared in the navigation graph. The private constructor leaves the companion
 * factories as the only entry point.
 */
package com.eldelin.looke.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldelin.looke.R
import com.eldelin.looke.data.model.profile.MyInterest
import com.eldelin.looke.data.model.profile.ProfileResponse
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
  private data class ActionProfileFragmentToMyInterestFragment(
    val interest: Array<MyInterest>
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_myInterestFragment

    /**
     * The cast is unchecked at compile time; at runtime it succeeds only if MyInterest implements
     * Parcelable, and it fails with ClassCastException otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putParcelableArray("interest", this.interest as Array<Parcelable>)
      return result
    }
  }

  private data class ActionProfileFragmentToEditProfileFragment(
    val profile: ProfileResponse,
    val isFromRedeemReward: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_editProfileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared ProfileResponse class, not on the passed instance, so the
      // same branch is taken on every call. Parcelable wins when both interfaces apply. If neither
      // applies, the exception is thrown only when the navigation controller asks for the
      // arguments.
      if (Parcelable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
        result.putParcelable("profile", this.profile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
        result.putSerializable("profile", this.profile as Serializable)
      } else {
        throw UnsupportedOperationException(ProfileResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Sent on every navigation, so the destination always receives a value; callers that omit it
      // send 0.
      result.putInt("isFromRedeemReward", this.isFromRedeemReward)
      return result
    }
  }

  private data class ActionProfileFragmentToBeautyProfileFragment(
    val profile: ProfileResponse
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_beautyProfileFragment

    /**
     * Uses the same Parcelable-then-Serializable choice as the edit-profile action, but the Bundle
     * carries only "profile".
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

  private data class ActionProfileFragmentToListPhotoFragment(
    val pathImages: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_listPhotoFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The whole image path list travels as one String, with no splitting or checking here.
      result.putString("pathImages", this.pathImages)
      return result
    }
  }

  companion object {
    /**
     * Destinations reached this way receive an empty argument Bundle.
     */
    fun actionProfileFragmentToRewardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_rewardFragment)

    fun actionProfileFragmentToMyInterestFragment(interest: Array<MyInterest>): NavDirections =
        ActionProfileFragmentToMyInterestFragment(interest)

    fun actionProfileFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_loginFragment)

    /**
     * The default of 0 matches the data class default, so omitting the flag here gives the same
     * Bundle as passing 0.
     */
    fun actionProfileFragmentToEditProfileFragment(profile: ProfileResponse,
        isFromRedeemReward: Int = 0): NavDirections =
        ActionProfileFragmentToEditProfileFragment(profile, isFromRedeemReward)

    fun actionProfileFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_settingFragment)

    fun actionProfileFragmentToBeautyProfileFragment(profile: ProfileResponse): NavDirections =
        ActionProfileFragmentToBeautyProfileFragment(profile)

    fun actionProfileFragmentToSocialMediaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_socialMediaFragment)

    fun actionProfileFragmentToMyReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_myReviewFragment)

    fun actionProfileFragmentToListPhotoFragment(pathImages: String): NavDirections =
        ActionProfileFragmentToListPhotoFragment(pathImages)
  }
}
