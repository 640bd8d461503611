/*
 * Relays the fragment's image-change callback into a producer channel, sending the fragment's
 * current imagePath through offr only while the scope is still active.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

class EditProfileImageListener(private val scope: ProducerScope<String>,
                               private val offr: (String) -> Boolean,
                               private val fragment: EditProfileFragment) : EditProfileFragment.OnImageHasChanged {
    override fun onChanged() {
        if (scope.isActive)
            offr(fragment.imagePath)
    }
}
