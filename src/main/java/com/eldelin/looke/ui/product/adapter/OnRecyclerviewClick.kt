/*
 * Callback contract that each adapter in this package uses to report category and product taps.
 */
package com.eldelin.looke.ui.product.adapter

import com.eldelin.looke.data.model.product.Variant

interface OnRecyclerviewClick {
    fun onCategoryClick(slug: String)
    fun onProductClick(product: Variant)
}
