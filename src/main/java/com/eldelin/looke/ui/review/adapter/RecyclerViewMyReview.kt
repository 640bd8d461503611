/*
 * Lists the user's own reviews from a fixed list and reports row taps through onClickEvent. Each
 * row shows the review text, star rating and time, along with the reviewed variant's name, its
 * second photo and the product name. onBindViewHolder fills the row through ViewHolder.bindView
 * and then attaches a click listener. The adapter reads the list it was given, so a notify call is
 * needed after that list changes.
 */
package com.eldelin.looke.ui.review.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.calculateTime
import com.eldelin.looke.common.util.load
import com.eldelin.looke.data.model.review.ReviewsResponse

class RecyclerViewMyReview(
    private val listReview: List<ReviewsResponse>,
    private val onClickEvent: (ReviewsResponse) -> Unit

) : RecyclerView.Adapter<RecyclerViewMyReview.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_my_review, parent, false)
        )

    override fun getItemCount(): Int = listReview.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listReview[position])
        // The listener is set again on every bind and replaces the one from the holder's previous
        // row, so a tap reports the item at the position bound last.
        holder.itemView.setOnClickListener {
            onClickEvent(listReview[position])
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textProductType: TextView = view.findViewById(R.id.text_product_type)
        private val textProductName: TextView = view.findViewById(R.id.text_product_name)
        private val imagePhoto: ImageView = view.findViewById(R.id.image_product)
        private val review: TextView = view.findViewById(R.id.text_review)
        private val date: TextView = view.findViewById(R.id.text_date)
        private val ratingBar: RatingBar = view.findViewById(R.id.rating_review)


        fun bindView(rating: ReviewsResponse) {

            review.text = rating.content
            ratingBar.rating = rating.star.toFloat()
            date.text = rating.updated_at.calculateTime()

            // Holders are recycled, so these three views are cleared first. Otherwise a review
            // with no variant, or a variant with no product, would keep the previous row's product
            // text or image.
            textProductType.text = ""
            textProductName.text = ""
            imagePhoto.setImageDrawable(null)

            // bindView data Variant
            rating.variant?.let { variant ->
                textProductType.text = variant.name

                // Index 1 picks the second photo. With fewer than two photos, getOrNull returns
                // null and the image stays cleared.
                variant.photoUrls.getOrNull(1)?.let { imagePhoto.load("https://www.shop.example/" + it) }

                // bind data Product
                variant.product?.let { product ->

                    textProductName.text = product.name
                }
            }
        }


    }


}
