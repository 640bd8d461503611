/*
 * Builds the navigation action that reopens the detail product screen on itself, packing the
 * variant under the same "variant" key that DetailProductFragmentArgs.fromBundle reads.
 */
package com.eldelin.looke.ui.detailProduct

import android.os.Bundle

import androidx.navigation.NavDirections

import com.eldelin.looke.R

/**
 * The private constructor means callers use only the companion factory.
 */
class DetailProductFragmentDirections private constructor() {
  companion object {
    fun actionDetailProductFragmentSelf(variant: String): NavDirections =
        ActionDetailProductFragmentSelf(variant)
  }

  private data class ActionDetailProductFragmentSelf(
    val variant: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_detailProductFragment_self

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("variant", this.variant)
      return result
    }
  }
}
