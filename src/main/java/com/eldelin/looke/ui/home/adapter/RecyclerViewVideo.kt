/*
 * Adapter that shows a fixed list of YouTube items as list_videos rows with the snippet title and
 * its high thumbnail. Each bind also installs a click listener that opens FullScreenActivity for
 * that row's video id.
 */
package com.eldelin.looke.ui.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.data.model.youtube.ItemYoutube
import com.eldelin.looke.ui.video.FullScreenActivity

class RecyclerViewVideo(
    private val lifecycle: Lifecycle,
    private val listItem: List<ItemYoutube>
) :
    RecyclerView.Adapter<RecyclerViewVideo.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_videos, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = listItem.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(lifecycle, listItem[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val imageVideo: ImageView = view.findViewById(R.id.image_video)
        private val titleVideo: TextView = view.findViewById(R.id.text_video_name)

        fun bindView(lifecycle: Lifecycle, item: ItemYoutube) {
            with(titleVideo) {
                text = item.snippet.title
            }

            with(imageVideo) {
                // The thumbnail URL is the url entry of the high map; a missing entry reaches the
                // loader as the text "null".
                this.loadToBackground(item.snippet.thumbnails.high["url"].toString())
            }

            // The listener captures the item itself, and each rebind of a recycled holder replaces
            // it with one for the new item.
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, FullScreenActivity::class.java)
                // The video id is sent as a String extra under the key id.
                intent.putExtra("id", item.snippet.resourceId["videoId"].toString())
                itemView.context.startActivity(intent)
            }
        }
    }
}
