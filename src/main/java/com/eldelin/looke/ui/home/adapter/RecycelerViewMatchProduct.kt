/*
 * Adapter that turns a fixed list of Variant items into rows of the list_review_product layout,
 * each showing a photo, the parent product's name, the variant's own name and its average star
 * rating. onCreateViewHolder inflates a row, and the ViewHolder looks up its four views once.
 * onBindViewHolder then fills them through bindView and attaches a click listener that hands the
 * Variant back to the OnClickRecyclerview callback.
 */
package com.eldelin.looke.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.home.OnClickRecyclerview

class RecycelerViewMatchProduct(
    private val listProduct: List<Variant>,
    private val onRecyclerviewClick: OnClickRecyclerview
) :
    RecyclerView.Adapter<RecycelerViewMatchProduct.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_review_product, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = listProduct.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = listProduct[position]

        holder.bindView(list)
        holder.itemView.setOnClickListener {
            // The listener keeps the position from this bind, so a tap sends the Variant that was
            // bound at that index.
            onRecyclerviewClick.onProductClick(listProduct[position])
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val imageProduct = view.findViewById<ImageView>(R.id.image_product)
        private val textProductName = view.findViewById<TextView>(R.id.text_product_name)
        private val textProductNameDetail =
            view.findViewById<TextView>(R.id.text_product_name_detail)
        private val rating = view.findViewById<RatingBar>(R.id.rating_product)

        fun bindView(list: Variant) {
            with(imageProduct) {
                // Shows the second photo, or the first one when there is only one.
                list.listPhotoUrl?.let { this.load(it) }
            }

            with(textProductName) {
                val product = list.product
                // A Variant without a product sets null text, which leaves the name blank.
                text = product?.name
            }

            with(textProductNameDetail) {
                text = list.name
            }

            with(rating) {
                // Inside with, rating means the RatingBar's own star value rather than the field
                // of the same name.
                rating = list.averageStars.toFloat()
            }

        }
    }

}
