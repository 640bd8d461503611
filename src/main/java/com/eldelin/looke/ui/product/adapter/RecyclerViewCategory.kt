/*
 * Shows a fixed list of categories as circular images with names and keeps at most one row
 * selected, stored by its position. A tap on the selected row clears the selection. A tap on any
 * other row goes through setSelected. Both paths redraw every row and then report the tapped slug
 * to onCategoryClick. The selected row gets an accent border and the other rows a transparent one.
 */
package com.eldelin.looke.ui.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.data.model.product.CategoryProduct
import de.hdodenhof.circleimageview.CircleImageView

class RecyclerViewCategory(
    private val listCategory: List<CategoryProduct>,
    private val onRecyclerviewClick: OnRecyclerviewClick
) :
    RecyclerView.Adapter<RecyclerViewCategory.ViewHolder>() {

    /**
     * Holds an index into listCategory, not a category id; -1 means nothing is selected.
     */
    private var selectedId = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_category_product,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = listCategory.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listCategory[position])
        // Both branches set the border because a recycled holder may still carry the border of the
        // row it showed before.
        if (selectedId == position) holder.selected() else holder.unSelected()
        holder.itemView.setOnClickListener {
            if (selectedId == position) {
                selectedId = -1
                notifyDataSetChanged()
            } else setSelected(listCategory[position])

            // The same slug is reported whether the tap selected the row or cleared it, so the
            // callback alone does not tell which happened.
            onRecyclerviewClick.onCategoryClick(listCategory[position].slug)
        }
    }

    /**
     * Finds the category by equality. With duplicates the last match wins: for [All, Tops, Tops],
     * selecting Tops sets index 2. With no match, selectedId keeps its old value, but every row is
     * still redrawn.
     */
    fun setSelected(categoryProduct: CategoryProduct) {
        listCategory.forEachIndexed { index, category ->
            if (category == categoryProduct) selectedId = index
        }
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageCategory: CircleImageView = view.findViewById(R.id.image_category)
        private val textCategory: TextView = view.findViewById(R.id.text_category)

        fun bindView(categoryProduct: CategoryProduct) {
            textCategory.text = categoryProduct.name
            // Only a category named exactly "All" gets the bundled drawable; every other category
            // loads its own image.
            if (categoryProduct.name == "All") Glide.with(itemView.context)
                .load(R.drawable.category_all_icon).into(imageCategory)
            else {
                imageCategory.load(categoryProduct.image)
            }
        }

        fun selected() = imageCategory.setBorderColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.colorAccent
            )
        )

        fun unSelected() = imageCategory.setBorderColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.transparent
            )
        )
    }
}
