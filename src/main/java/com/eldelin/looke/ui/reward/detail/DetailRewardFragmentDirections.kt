/*
 * Builds the navigation requests that leave the reward detail screen, either to profile editing or
 * to the AlamatPengirim screen. Both request classes are private and the outer constructor is
 * private, so callers only get them through the companion factories, which hand back a plain
 * NavDirections. The navigation controller reads the action id and then the argument Bundle from
 * that object, and the destination looks the values up under the same string keys.
 */
package com.eldelin.looke.ui.reward.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eldelin.looke.R
import com.eldelin.looke.data.model.profile.ProfileResponse
import java.io.Serializable

class DetailRewardFragmentDirections private constructor() {
  /**
   * As a data class, two requests with equal profile and flag compare equal.
   */
  private data class ActionDetailRewardFragmentToEditProfileFragment(
    public val profile: ProfileResponse,
    public val isFromRedeemReward: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_detailRewardFragment_to_editProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type check runs when the Bundle is built, so a ProfileResponse that is neither
      // Parcelable nor Serializable only fails at navigate time, not when the request is created.
      // If it were both, the Parcelable branch wins.
      if (Parcelable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
        result.putParcelable("profile", this.profile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
        result.putSerializable("profile", this.profile as Serializable)
      } else {
        throw UnsupportedOperationException(ProfileResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This is written in every case and is 0 when the caller leaves it out.
      result.putInt("isFromRedeemReward", this.isFromRedeemReward)
      return result
    }
  }

  private data class ActionDetailRewardFragmentToAlamatPengirimFragment(
    public val idReward: Int = 0,
    public val point: Int = 0,
    public val phoneNumber: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_detailRewardFragment_to_alamatPengirimFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // All three keys are always put; the defaults (0, 0 and an empty string) are sent when the
      // caller omits them.
      result.putInt("idReward", this.idReward)
      result.putInt("point", this.point)
      result.putString("phoneNumber", this.phoneNumber)
      return result
    }
  }

  companion object {
    public fun actionDetailRewardFragmentToEditProfileFragment(profile: ProfileResponse,
        isFromRedeemReward: Int = 0): NavDirections =
        ActionDetailRewardFragmentToEditProfileFragment(profile, isFromRedeemReward)

    public fun actionDetailRewardFragmentToAlamatPengirimFragment(idReward: Int = 0,
        point: Int = 0, phoneNumber: String = ""): NavDirections =
        ActionDetailRewardFragmentToAlamatPengirimFragment(idReward, point, phoneNumber)
  }
}
