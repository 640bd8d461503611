/*
 * Builds the navigation directions from the info screen to the web view screen, carrying the url
 * as the only argument.
 */
package com.eldelin.looke.ui.reward

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldelin.looke.R

class InfoFragmentDirections private constructor() {
    private data class ActionInfoFragmentToWebViewFragment(val url: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_infoFragment_to_webViewFragment

        /**
         * A new Bundle is built on each call, with the url stored under the key "url".
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("url", this@ActionInfoFragmentToWebViewFragment.url)
        }
    }

    companion object {
        fun actionInfoFragmentToWebViewFragment(url: String): NavDirections =
            ActionInfoFragmentToWebViewFragment(url)
    }
}
