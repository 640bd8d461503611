/*
 * Shows reviews from a paged list in a RecyclerView, each row inflated from list_review_all and
 * filled from one ReviewsResponse. The paging adapter passes items to onBindViewHolder, which
 * hands them to ViewHolder.bindView. When a new paged list is submitted, DIFF_CALLBACK decides
 * which rows are kept, moved or redrawn.
 */
package com.eldelin.looke.ui.review.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.calculateTime
import com.eldelin.looke.data.model.review.ReviewsResponse

/**
 * There is no item count override because PagedListAdapter supplies both the count and the items
 * from the list submitted to it.
 */
class PageListReview :
    PagedListAdapter<ReviewsResponse, PageListReview.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_review_all, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a row that has not loaded yet when the paged list uses
        // placeholders. The early return then leaves the holder showing whatever it bound last.
        holder.bindView(getItem(position) ?: return)
    }

    /**
     * Looks up the five row views once, when the holder is created, so each rebind only sets their
     * values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textName: TextView = view.findViewById(R.id.text_name)
        private val texSkinType: TextView = view.findViewById(R.id.text_skin_type)
        private val review: TextView = view.findViewById(R.id.text_review)
        private val date: TextView = view.findViewById(R.id.text_date)
        private val ratingBar: RatingBar = view.findViewById(R.id.rating_review)

        fun bindView(rating: ReviewsResponse) {
            textName.text = rating.name
            // A null skinType is shown as "-" inside the jenis_kulit_kombinasi format string.
            texSkinType.text =
                itemView.context.getString(R.string.jenis_kulit_kombinasi, rating.skinType ?: "-")
            review.text = rating.content
            date.text = rating.updated_at.calculateTime()
            ratingBar.rating = rating.star.toFloat()
        }


    }

    companion object {

        /**
         * Rows count as the same item when their ids match. Their contents count as equal only
         * when id and every shown field are equal, so a change to any other field of
         * ReviewsResponse does not trigger a rebind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReviewsResponse>() {
            override fun areItemsTheSame(
                oldItem: ReviewsResponse,
                newItem: ReviewsResponse
            ): Boolean = oldItem.id == newItem.id


            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: ReviewsResponse,
                newItem: ReviewsResponse
            ): Boolean = oldItem.id == newItem.id && oldItem.name == newItem.name &&
                    oldItem.skinType == newItem.skinType && oldItem.content == newItem.content &&
                    oldItem.updated_at == newItem.updated_at && oldItem.star == newItem.star


        }

    }
}
