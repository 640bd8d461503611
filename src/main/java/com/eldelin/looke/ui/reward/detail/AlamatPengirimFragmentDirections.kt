/*
 * Builds the navigation action from this screen to the detail history screen, carrying one type
 * string. The class cannot be instantiated, so callers use the companion factory. The factory
 * returns NavDirections, whose action id and Bundle, under the key type, are read when navigating.
 */
package com.eldelin.looke.ui.reward.detail

import android.os.Bundle

import androidx.navigation.NavDirections

import com.eldelin.looke.R

class AlamatPengirimFragmentDirections private constructor() {
    private data class ActionAlamatPengirimFragmentToDetailHistoryFragment(
        val type: String
    ) : NavDirections {
        override fun getActionId() = R.id.action_alamatPengirimFragment_to_detailHistoryFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("type", this.type)
            return result
        }
    }

    companion object {
        fun actionAlamatPengirimFragmentToDetailHistoryFragment(type: String): NavDirections =
                ActionAlamatPengirimFragmentToDetailHistoryFragment(type)
    }
}
