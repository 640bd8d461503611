/*
 * Adapter that shows a fixed list of ArticleResponse items as list_lates_articel rows with a
 * background image, title, author, categories and a time text derived from the article date. A tap
 * goes to the articelClick callback with the article at that position. When a row is recycled, any
 * Glide load on its image view is cleared, so a reused row does not keep or receive the previous
 * article's picture.
 */
package com.eldelin.looke.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eldelin.looke.R
import com.eldelin.looke.common.util.calculateTimeWithT
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.ui.home.OnClickRecyclerview

class RecyclerViewLatestArticel(
    private val listArticle: List<ArticleResponse>,
    private val onClickRecyclerview: OnClickRecyclerview
) : RecyclerView.Adapter<RecyclerViewLatestArticel.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_lates_articel, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = listArticle.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listArticle[position])

        holder.itemView.setOnClickListener {
            onClickRecyclerview.articelClick(listArticle[position])
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        Glide.with(holder.itemView.context).clear(holder.imageArticle)
        super.onViewRecycled(holder)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Internal rather than private so onViewRecycled in the adapter can clear its image load.
         */
        internal val imageArticle = view.findViewById<ImageView>(R.id.image_articel)
        private val titleArticle = view.findViewById<TextView>(R.id.text_title_articel)
        private val author = view.findViewById<TextView>(R.id.text_author_articel)
        private val time = view.findViewById<TextView>(R.id.text_time_articel)
        private val category = view.findViewById<TextView>(R.id.text_category_articel)

        fun bindView(articleResponse: ArticleResponse) {
            articleResponse.images?.let { images ->
                with(imageArticle) {
                    // The URL is the source_url entry of the gillionSquare map; if the map or the
                    // key is missing, toString passes the text "null" instead.
                    this.loadToBackground(images.gillionSquare?.get("source_url").toString())
                }
            }?: with(imageArticle) {
                // Without images the load is still made, with a single space in place of a URL.
                this.loadToBackground(" ")
            }

            with(titleArticle) {
                text = articleResponse.title
            }

            with(author) {
                text = articleResponse.author
            }

            with(category) {
                text = articleResponse.categories
            }

            with(time) {
                text = articleResponse.date.calculateTimeWithT()
            }
        }
    }
}
