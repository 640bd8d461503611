/*
 * Shows at most the first five reviews of a list, one list_review row each. onCreateViewHolder
 * inflates a row, and onBindViewHolder passes the review at that position to ViewHolder.bindView.
 * bindView fills in the name, skin type, text, relative date and star rating.
 */
package com.eldelin.looke.ui.detailProduct.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.calculateTime
import com.eldelin.looke.data.model.review.ReviewsResponse

class RecyclerViewReview(private val listReview: List<ReviewsResponse>): RecyclerView.Adapter<RecyclerViewReview.ViewHolder>() {

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val textName: TextView = view.findViewById(R.id.text_name)
        private val texSkinType: TextView = view.findViewById(R.id.text_skin_type)
        private val review: TextView = view.findViewById(R.id.text_review)
        private val date: TextView = view.findViewById(R.id.text_date)
        private val ratingBar: RatingBar = view.findViewById(R.id.rating_review)

        fun bindView(rating: ReviewsResponse){
            textName.text = rating.name
            // A null skin type is shown as "-" inside the formatted string resource.
            texSkinType.text = itemView.context.getString(R.string.jenis_kulit_kombinasi, rating.skinType ?: "-")
            review.text = rating.content
            // The displayed date is the result of calculateTime on updated_at, not on a creation
            // time.
            date.text = rating.updated_at.calculateTime()
            ratingBar.rating = rating.star.toFloat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_review, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Caps the row count, so only positions 0 to 4 are ever bound. For example, 8 reviews show
        // 5 rows and 3 reviews show 3.
        return if (listReview.size <= 5) listReview.size else 5
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listReview[position])
    }
}
