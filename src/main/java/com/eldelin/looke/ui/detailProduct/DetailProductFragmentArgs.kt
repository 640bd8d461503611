/*
 * Carries the single required "variant" string into the detail product screen as navigation
 * arguments, converting it to and from a Bundle under the "variant" key.
 */
package com.eldelin.looke.ui.detailProduct

import android.os.Bundle

import androidx.navigation.NavArgs

data class DetailProductFragmentArgs(
  val variant: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("variant", this.variant)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailProductFragmentArgs {
      bundle.classLoader = DetailProductFragmentArgs::class.java.classLoader
      val __variant : String?
      if (bundle.containsKey("variant")) {
        __variant = bundle.getString("variant")
        if (__variant == null) {
          throw IllegalArgumentException("Argument \"variant\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"variant\" is missing and does not have an android:defaultValue")
      }
      return DetailProductFragmentArgs(__variant)
    }
  }
}
