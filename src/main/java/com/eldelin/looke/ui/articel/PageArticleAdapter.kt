/*
 * Binds a paged list of articles to list_articel rows and forwards row taps to the listener.
 * Paging supplies the items, and DIFF_CALLBACK decides which rows moved or changed. Each bind
 * fills a ViewHolder from the item at that position, which can be null while its page is not yet
 * loaded.
 */
package com.eldelin.looke.ui.articel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.eldelin.looke.R
import com.eldelin.looke.common.util.calculateTimeWithT
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.ui.home.OnClickRecyclerview

class PageArticleAdapter(private val listener: OnClickRecyclerview) :
    PagedListAdapter<ArticleResponse, PageArticleAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Rows are matched by article id, then redrawn only when equals reports a difference, so
         * an article with the same id but edited fields updates in place.
         */
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<ArticleResponse>() {
            override fun areItemsTheSame(
                oldItem: ArticleResponse,
                newItem: ArticleResponse
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ArticleResponse,
                newItem: ArticleResponse
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_articel, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem may return null for a placeholder that is not yet loaded; bindView then sets
        // nothing.
        holder.bindView(getItem(position))
        holder.itemView.setOnClickListener {
            // The item is looked up again at tap time from the bound position, and a null item
            // ignores the tap.
            getItem(position)?.let { it1 -> listener.articelClick(it1) }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageArticle: ImageView = itemView.findViewById(R.id.image_articel)
        private val titleArticle: TextView = itemView.findViewById(R.id.text_title_articel)
        private val category: TextView = itemView.findViewById(R.id.text_category_articel)
        private val author: TextView = itemView.findViewById(R.id.text_author_articel)
        private val time: TextView = itemView.findViewById(R.id.text_time_articel)
        fun bindView(data: ArticleResponse?) {
            data?.let {
                // With no images map, a single-space string is passed instead, so the loader is
                // still called for every non-null item.
                data.images?.let {
                    // The row thumbnail uses the "source_url" entry of the gillionSquare map, not
                    // the full image used on the detail screen.
                    imageArticle.loadToBackground(
                        data.images.gillionSquare?.get("source_url").toString()
                    )
                } ?: kotlin.run {
                    imageArticle.loadToBackground(
                        " "
                    )
                }
                titleArticle.text = data.title
                author.text = data.author
                category.text = data.categories

                time.text = data.date.calculateTimeWithT()

            }
        }
    }
}
