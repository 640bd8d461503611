/*
 * A function object that clears the fragment's image-change listener when invoked.
 */
package com.eldelin.looke.ui.profile

class ImageListenerReset(private val fragment: EditProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.imageChangeListener = null
    }
}
