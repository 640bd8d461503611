/*
 * Shows a paged list of product variants in list_product rows with photo, product name, variant
 * name and price. PagedListAdapter supplies the items and diffs updates through DIFF_CALLBACK.
 * Each bind logs the position and item, fills the ViewHolder and sends a row tap to
 * OnRecyclerviewClick.onProductClick with that variant.
 */
package com.eldelin.looke.ui.product.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.toIdr
import com.eldelin.looke.data.model.product.Variant

class PageListProduct(
    private val onRecyclerviewClick: OnRecyclerviewClick
) : PagedListAdapter<Variant, PageListProduct.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_product,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Writes a debug log line under the tag "data product" on every bind, including binds
        // where the item is still null.
        Log.d("data product", "$position $item")
        // A null item means the page that holds this position has not loaded yet, and the holder
        // is left unbound.
        item?.let { product ->
            holder.bindView(product)
            // The listener is reset on each bind, so a recycled holder reports the variant it
            // currently shows.
            holder.itemView.setOnClickListener {
                onRecyclerviewClick.onProductClick(product)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageProduct: ImageView = view.findViewById(R.id.image_product)
        val textProductName: TextView = view.findViewById(R.id.text_product_name)
        val textProductNameDetail: TextView =
            view.findViewById(R.id.text_product_name_detail)
        val textPrice: TextView = view.findViewById(R.id.text_product_price)

        fun bindView(variant: Variant) {
            // The second photo URL is shown, or the first one when there is only one.
            variant.listPhotoUrl?.let {
                imageProduct.load(it)
            }
            textProductName.text = variant.product?.name
            textProductNameDetail.text = variant.name
            textPrice.text = variant.normalPrice.toIdr()
        }
    }

    companion object {
        /**
         * Rows match by variant id. A matching row is rebound only when Variant equality finds
         * that its contents changed.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Variant>() {
            override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean =
                oldItem == newItem
        }
    }
}
