/*
 * Shows a paged list of product variants in list_product_reviewed rows with photo, product and
 * variant names, price, star rating and reviewer count. PagedListAdapter takes items from a
 * PagedList and diffs updates with DIFF_CALLBACK. onBindViewHolder hands each loaded variant to
 * the ViewHolder and sends a row tap to OnRecyclerviewClick.onProductClick with that variant.
 */
package com.eldelin.looke.ui.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.toIdr
import com.eldelin.looke.data.model.product.Variant

class PageListMostReviewed(
    private val onRecyclerviewClick: OnRecyclerviewClick
) : PagedListAdapter<Variant, PageListMostReviewed.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_product_reviewed,
                parent,
                false
            )
        )

    /**
     * getItem returns null for a placeholder whose page is not loaded yet; such a row is left as
     * it was, with no new data or listener.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { product ->
            holder.bindView(product)
            // The listener is set again on every bind, so a recycled row reports the variant it
            // shows now, not the one it held before.
            holder.itemView.setOnClickListener {
                onRecyclerviewClick.onProductClick(product)
            }
        }
    }

    /**
     * Each child view is looked up once, when the holder is created, so bindView only assigns
     * values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageProduct: ImageView = view.findViewById(R.id.image_product)
        private val textProductName: TextView = view.findViewById(R.id.text_product_name)
        private val textProductNameDetail: TextView =
            view.findViewById(R.id.text_product_name_detail)
        private val textPrice: TextView = view.findViewById(R.id.text_product_price)
        private val rating: RatingBar = view.findViewById(R.id.rating_product)
        private val countRating: TextView = view.findViewById(R.id.text_rating_count)

        fun bindView(variant: Variant) {
            // The second photo URL is shown, or the first one when there is only one.
            variant.listPhotoUrl?.let {
                imageProduct.load(it)
            }
            textProductName.text = variant.product?.name
            textProductNameDetail.text = variant.name
            textPrice.text = variant.normalPrice.toIdr()
            // averageStars is converted because RatingBar takes a Float rating.
            rating.rating = variant.averageStars.toFloat()
            // reviewerCount is turned into a string and put into the rating_count format resource.
            countRating.text =
                itemView.context.getString(R.string.rating_count, variant.reviewerCount.toString())
        }
    }

    companion object {
        /**
         * Two rows are the same item when their ids match. A row with the same id is rebound only
         * when Variant equality reports a change, so an update changes single rows instead of
         * redrawing the whole list.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Variant>() {
            override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean =
                oldItem == newItem
        }
    }
}
