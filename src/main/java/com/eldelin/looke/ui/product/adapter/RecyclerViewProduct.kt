/*
 * Shows a fixed, non-paged list of product variants in list_product rows with photo, product name,
 * variant name and price. A row tap is sent to OnRecyclerviewClick.onProductClick. The item count
 * follows listProduct.size, and the variants are read straight from the list, so there is no null
 * placeholder case.
 */
package com.eldelin.looke.ui.product.adapter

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

class RecyclerViewProduct(
    private val listProduct: List<Variant>,
    private val onRecyclerviewClick: OnRecyclerviewClick
) :
    RecyclerView.Adapter<RecyclerViewProduct.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_product,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = listProduct.size

    /**
     * Every position in range holds a variant, so each bind fills the row and sets a new listener
     * that captures this variant.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = listProduct[position]
        holder.bindView(product)
        holder.itemView.setOnClickListener {
            onRecyclerviewClick.onProductClick(product)
        }
    }

    /**
     * Each child view is looked up once, when the holder is created.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageProduct: ImageView = view.findViewById(R.id.image_product)
        val textProductName: TextView = view.findViewById(R.id.text_product_name)
        val textProductNameDetail: TextView = view.findViewById(R.id.text_product_name_detail)
        val textPrice: TextView = view.findViewById(R.id.text_product_price)

        fun bindView(variant: Variant) {
            // The second photo URL is shown, or the first one when there is only one.
            variant.listPhotoUrl?.let {
                imageProduct.load(it)
            }
            // variant.product can be null; the name text is then set to null and the view shows
            // nothing.
            textProductName.text = variant.product?.name
            textProductNameDetail.text = variant.name
            textPrice.text = variant.normalPrice.toIdr()
        }
    }
}
