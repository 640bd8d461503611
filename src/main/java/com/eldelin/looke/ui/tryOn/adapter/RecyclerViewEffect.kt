/*
 * Lists custom effects stored on the device, each shown with its name and a preview image read
 * from disk. The adapter only displays items: its click listener is empty, so a tap does nothing
 * and OnEffectListener is never called.
 */
package com.eldelin.looke.ui.tryOn.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.data.model.fenriro.EffectCustome
import com.eldelin.looke.ui.tryOn.OnEffectListener
import java.io.File

class RecyclerViewEffect(
    private val listEffectCustome: MutableList<EffectCustome>,
    private val onEffectListener: OnEffectListener
) : RecyclerView.Adapter<RecyclerViewEffect.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_product_tryon,
                parent, false)

        return ViewHolder(
            v
        )
    }

    override fun getItemCount(): Int {
        return listEffectCustome.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {

        }


        holder.bindView(listEffectCustome[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textProduct: TextView = view.findViewById(R.id.text_product)
        private val image: ImageView = view.findViewById(R.id.image_product)

        fun bindView(effectCustome: EffectCustome) {
            // path and the preview file name are joined with no separator, so path needs a
            // trailing separator for the file to be found.
            val imagepath = effectCustome.path + effectCustome.effectInfo.previewImage()
            textProduct.text = effectCustome.effectInfo.name
            val f = File(imagepath)
            // When the file is absent, the image view is cleared so it shows no previous image.
            if (f.exists()) {
                // The file is decoded on every bind. decodeFile returns null when the file cannot
                // be decoded, and the view is then left empty as well.
                val bitmap = BitmapFactory.decodeFile(f.path)
                image.setImageBitmap(bitmap)
            } else {
                image.setImageDrawable(null)
            }
        }
    }
}
