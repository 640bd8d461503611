/*
 * Binds a mutable list of image files to RecyclerView rows, each an ImageView that Glide fills
 * with a thumbnail and that passes its file to onclick when tapped; recycled rows have their Glide
 * request cleared.
 */
package com.eldelin.looke.ui.listphoto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.eldelin.looke.R
import java.io.File

class ListPhotoRecyclerAdapter(var files: MutableList<File>, private val glide: RequestManager,
                               private val onclick: (File) -> Unit)
    : RecyclerView.Adapter<ListPhotoRecyclerAdapter.RvHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_photo, parent, false)
        return RvHolder(view)
    }

    override fun onBindViewHolder(holder: RvHolder, position: Int) {
        holder.bind(files[position], glide, onclick)
    }

    override fun getItemCount(): Int = files.size

    /**
     * Clearing cancels any pending load for this view so it cannot land in the reused holder.
     */
    override fun onViewRecycled(holder: RvHolder) {
        Glide.with(holder.itemView.context).clear(holder.itemView)
        super.onViewRecycled(holder)
    }

    class RvHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Requires the root of the list_photo layout to be an ImageView; otherwise this cast
         * throws ClassCastException.
         */
        private val imgView: ImageView = view as ImageView
        internal fun bind(file: File, gl: RequestManager, onclick: (File) -> Unit) {
            // RGB_565 takes two bytes per pixel instead of four, and AT_LEAST keeps the decoded
            // image no smaller than the view, so centerCrop can fill it.
            gl.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().downsample(DownsampleStrategy.AT_LEAST))
                .load(file)
                .into(imgView)
            imgView.setOnClickListener { onclick(file) }
        }
    }
}
