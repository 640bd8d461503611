/*
 * Builds the navigation action from the product list to the detail screen. The companion factory
 * wraps the variant string in a NavDirections whose arguments bundle carries it under the
 * "variant" key.
 */
package com.eldelin.looke.ui.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldelin.looke.R

class ProductFragmentDirections private constructor() {
  private data class ActionProductsFragmentToDetailProductFragment(
    val variant: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productsFragment_to_detailProductFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("variant", this.variant)
        return result
      }
  }

  companion object {
    fun actionProductsFragmentToDetailProductFragment(variant: String): NavDirections =
        ActionProductsFragmentToDetailProductFragment(variant)
  }
}
