/*
 * Builds the navigation action from the most-reviewed list to the detail screen. The companion
 * factory returns a NavDirections whose bundle holds the given string under the "variant" key,
 * matching the action id below.
 */
package com.eldelin.looke.ui.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldelin.looke.R

class ProductMostReviewedFragmentDirections private constructor() {
  private data class ActionProductMostReviewedFragmentToDetailProductFragment(
    val variant: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productMostReviewedFragment_to_detailProductFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("variant", this.variant)
        return result
      }
  }

  companion object {
    fun actionProductMostReviewedFragmentToDetailProductFragment(variant: String): NavDirections =
        ActionProductMostReviewedFragmentToDetailProductFragment(variant)
  }
}
