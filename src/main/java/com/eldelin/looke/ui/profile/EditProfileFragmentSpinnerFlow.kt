/*
 * Sends a spinner's position into a producer channel: first the fragment's current province or
 * city position, then each later change reported through a listener it sets on the fragment. It
 * suspends in awaitClose until the channel closes, then clears that listener; any other
 * typeSpinner value sends nothing and returns at once.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive

// Spinner Value Changes
@ExperimentalCoroutinesApi
suspend fun ProducerScope<Int>.emitSpinnerValue(typeSpinner: String, fragment: EditProfileFragment) {
    if (typeSpinner == "province") {
        offer(fragment.provincePosition)
        fragment.provinceChangeListener = object : EditProfileFragment.OnSpinnerItemChanged {
            override fun onChangeValue(position: Int) {
                if (isActive)
                    offer(position)
            }
        }
        awaitClose { fragment.provinceChangeListener = null }
    } else if (typeSpinner == "city") {
        offer(fragment.cityPosition)
        fragment.cityChangeListener = object : EditProfileFragment.OnSpinnerItemChanged {
            override fun onChangeValue(position: Int) {
                if (isActive)
                    offer(position)
            }
        }
        awaitClose { fragment.cityChangeListener = null }
    }
}
