/*
 * Moves the edit-profile arguments in and out of a Bundle: toBundle writes the profile under
 * "profile" and the flag under "isFromRedeemReward", and fromBundle reads the same keys back into
 * a new instance. The profile is required and must be non-null, while a missing flag falls back to
 * 0.
 */
package com.eldelin.looke.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eldelin.looke.data.model.profile.ProfileResponse
import java.io.Serializable

data class EditProfileFragmentArgs(
    val profile: ProfileResponse,
    val isFromRedeemReward: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Which Bundle write is used depends on ProfileResponse's type; if it is neither
        // Parcelable nor Serializable, toBundle throws rather than leave the profile out.
        if (Parcelable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            throw UnsupportedOperationException(
                    ProfileResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putInt("isFromRedeemReward", this.isFromRedeemReward)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
            // This is set before any read so the stored profile is unmarshalled with this app's
            // class loader.
            bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
            val __profile : ProfileResponse?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
                    __profile = bundle.get("profile") as ProfileResponse?
                } else {
                    throw UnsupportedOperationException(
                            ProfileResponse::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that holds null is rejected just like a missing key, so profile is never
                // null.
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }

            // The default of 0 matches the constructor default.
            val __isFromRedeemReward : Int = if (bundle.containsKey("isFromRedeemReward")) bundle.getInt("isFromRedeemReward") else 0

            return EditProfileFragmentArgs(__profile, __isFromRedeemReward)
        }
    }
}
