/*
 * Callback through which RecyclerViewShop reports the tapped shop's map to its host.
 */
package com.eldelin.looke.ui.detailProduct.adapter

interface OnShopClick {
    fun onShopClick(data: HashMap<String, Any>)
}
