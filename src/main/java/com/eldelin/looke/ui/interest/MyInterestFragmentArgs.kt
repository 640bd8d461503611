/*
 * Carries the interest array to MyInterestFragment inside a Bundle under the key "interest".
 * toBundle stores it as a Parcelable array, and fromBundle rebuilds it by casting each element
 * back to MyInterest.
 */
package com.eldelin.looke.ui.interest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

data class MyInterestFragmentArgs(
	val interest: Array<com.eldelin.looke.data.model.profile.MyInterest>
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putParcelableArray("interest", this.interest as Array<Parcelable>)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): MyInterestFragmentArgs {
			// Uses this class's loader so the bundle can unparcel MyInterest elements.
			bundle.classLoader = MyInterestFragmentArgs::class.java.classLoader
			val __interest : Array<com.eldelin.looke.data.model.profile.MyInterest>?
			if (bundle.containsKey("interest")) {
				__interest = bundle.getParcelableArray("interest")?.map { it as com.eldelin.looke.data.model.profile.MyInterest }?.toTypedArray()
				// A null array and a missing key (below) both throw IllegalArgumentException.
				if (__interest == null) {
					throw IllegalArgumentException("Argument \"interest\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"interest\" is missing and does not have an android:defaultValue")
			}
			return MyInterestFragmentArgs(__interest)
		}
	}
}
