/*
 * Supplies the fragment's arguments Bundle on each call and throws IllegalStateException when the
 * fragment has none.
 */
package com.eldelin.looke.ui.profile

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
