/*
 * Carries one required ProfileResponse between navigation destinations by writing it into a Bundle
 * under the key "profile" and reading it back. toBundle picks Parcelable or Serializable storage
 * by checking at runtime which interface ProfileResponse implements. fromBundle restores the value
 * and throws IllegalArgumentException if the key is missing or holds null.
 */
package com.eldelin.looke.ui.beutyProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eldelin.looke.data.model.profile.ProfileResponse
import java.io.Serializable

data class BeautyProfileFragmentArgs(
        val profile: ProfileResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            // Neither interface is implemented, so the value cannot go into a Bundle and the call
            // fails instead of silently dropping the argument.
            throw UnsupportedOperationException(ProfileResponse::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BeautyProfileFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // ProfileResponse class.
            bundle.classLoader = BeautyProfileFragmentArgs::class.java.classLoader
            val __profile : ProfileResponse?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileResponse::class.java) || Serializable::class.java.isAssignableFrom(ProfileResponse::class.java)) {
                    // Both storage forms are read back with the same untyped get followed by a
                    // nullable cast.
                    __profile = bundle.get("profile") as ProfileResponse?
                } else {
                    throw UnsupportedOperationException(ProfileResponse::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected because the profile property is non-null.
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            return BeautyProfileFragmentArgs(__profile)
        }
    }
}
