/*
 * Shows the products the user has selected as cards with an image, the product name, the variant
 * name and a price. Each row is bound from the mutable list by position, and a tap passes that
 * row's Variant to OnRecyclerviewClick. The adapter keeps no state of its own, so changes to the
 * list show up only after the owner notifies the adapter.
 */
package com.eldelin.looke.ui.tryOn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.toIdr
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.product.adapter.OnRecyclerviewClick

class RecyclerViewProductSelected(
    private val listProduct: MutableList<Variant>,
    private val onRecyclerviewClick: OnRecyclerviewClick
) : RecyclerView.Adapter<RecyclerViewProductSelected.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_product_favorite, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Captured once per bind, so the listener reports the variant that was at this position
        // when the row was bound.
        val variant = listProduct[position]
        holder.bindView(variant)

        holder.itemView.setOnClickListener {
            onRecyclerviewClick.onProductClick(variant)
        }

    }

    override fun getItemCount(): Int {
        return listProduct.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageProduct: ImageView = view.findViewById(R.id.image_product)
        private val textProductName: TextView = view.findViewById(R.id.text_product_name)
        private val textProductNameDetail: TextView = view.findViewById(R.id.text_product_name_detail)
        private val textPrice: TextView = view.findViewById(R.id.text_product_price)

        fun bindView(variant: Variant) {
            // This uses the second photo URL. It uses the first when there is only one, and clears
            // the image when there is none.
            val photoUrl = variant.listPhotoUrl
            // The whole listPhotoUrl value is handed to load; only a null value takes the clearing
            // branch.
            if (photoUrl != null) imageProduct.load(photoUrl) else imageProduct.setImageDrawable(null)
            // product is nullable; when it is null the name view is left empty, because TextView
            // shows null text as empty.
            textProductName.text = variant.product?.name
            textProductNameDetail.text = variant.name
            textPrice.text = variant.normalPrice.toIdr()
        }
    }
}
