/*
 * Shows a fixed list of reviews with the same list_review_all row layout as the paged adapter,
 * filling name, review text and star rating from each ReviewsResponse. Unlike that adapter, it
 * binds no date view.
 */
package com.eldelin.looke.ui.review.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.data.model.review.ReviewsResponse

class RecyclerViewReviewAll(
    private val listReview: List<ReviewsResponse>
) : RecyclerView.Adapter<RecyclerViewReviewAll.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_review_all, parent, false)
        )

    /**
     * The count comes straight from the list passed in, so a notify call is needed if that list
     * changes afterwards.
     */
    override fun getItemCount(): Int = listReview.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listReview[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textName: TextView = view.findViewById(R.id.text_name)
        private val texSkinType: TextView = view.findViewById(R.id.text_skin_type)
        private val review: TextView = view.findViewById(R.id.text_review)
        private val ratingBar: RatingBar = view.findViewById(R.id.rating_review)

        fun bindView(rating: ReviewsResponse) {
            textName.text = rating.name
            // Skin type is always shown as a placeholder here
            texSkinType.text = itemView.context.getString(R.string.jenis_kulit_kombinasi,"-")
            review.text = rating.content
            // RatingBar.rating takes a Float, so the star value is converted before it is set.
            ratingBar.rating = rating.star.toFloat()
        }


    }
}
