/*
 * Callback that reports a tapped article or product variant back to its implementer.
 */
package com.eldelin.looke.ui.home

import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.product.Variant

interface OnClickRecyclerview {
    fun articelClick(articleResponse: ArticleResponse)
    fun onProductClick(product: Variant)
}
