package com.eldelin.looke.ui.tryOn

import com.eldelin.looke.data.model.product.CategoryProduct
import com.eldelin.looke.data.model.product.Variant

/**
 * Callbacks for choosing a try-on product with an action, or a category.
 */
interface OnEffectListener {

    fun effectClick(product: Variant, todo: String)
    fun categoryClick(category: CategoryProduct)

}
