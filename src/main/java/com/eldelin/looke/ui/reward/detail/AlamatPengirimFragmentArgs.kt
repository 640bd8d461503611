/*
 * Holds a reward id, a point amount and a phone number as navigation arguments. It converts them
 * to and from a Bundle under the keys idReward, point and phoneNumber. toBundle and fromBundle
 * must use the same key strings. A key missing from the bundle falls back to the constructor's
 * default, which is 0 or an empty string.
 */
package com.eldelin.looke.ui.reward.detail

import android.os.Bundle

import androidx.navigation.NavArgs

data class AlamatPengirimFragmentArgs(
        val idReward: Int = 0,
        val point: Int = 0,
        val phoneNumber: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idReward", this.idReward)
        result.putInt("point", this.point)
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlamatPengirimFragmentArgs {
            bundle.classLoader = AlamatPengirimFragmentArgs::class.java.classLoader
            val __idReward : Int
            if (bundle.containsKey("idReward")) {
                // The containsKey check keeps the default for a missing key in step with the
                // constructor default.
                __idReward = bundle.getInt("idReward")
            } else {
                __idReward = 0
            }
            val __point : Int
            if (bundle.containsKey("point")) {
                __point = bundle.getInt("point")
            } else {
                __point = 0
            }
            val __phoneNumber : String
            if (bundle.containsKey("phoneNumber")) {
                // A phoneNumber key that is present but holds null is rejected with
                // IllegalArgumentException, while an absent key yields an empty string.
                __phoneNumber = bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            } else {
                __phoneNumber = ""
            }
            return AlamatPengirimFragmentArgs(__idReward, __point, __phoneNumber)
        }
    }
}
