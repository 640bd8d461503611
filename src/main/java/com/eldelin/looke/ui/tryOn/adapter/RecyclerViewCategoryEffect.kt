/*
 * Renders category tabs from a mutable list and tracks one selected tab by its position in
 * selectedItem. Binding gives the selected tab white text and a visible underline view, and gives
 * every other tab the unselected color with the line gone. Selection changes go through
 * setSelected, which maps a category id to its position, reports the category to OnEffectListener
 * and rebinds all rows.
 */
package com.eldelin.looke.ui.tryOn.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.data.model.product.CategoryProduct
import com.eldelin.looke.ui.tryOn.OnEffectListener

class RecyclerViewCategoryEffect(
    private val listCategory: MutableList<CategoryProduct>,
    private val onEffectListener: OnEffectListener
) : RecyclerView.Adapter<RecyclerViewCategoryEffect.ViewHolder>() {

    /**
     * Position of the selected tab, or -1 for none; it is public, but assigning it directly does
     * not rebind any rows.
     */
    var selectedItem: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.list_category_tryon,
                parent, false
            )

        return ViewHolder(
            v
        )
    }

    override fun getItemCount(): Int {
        return listCategory.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category: CategoryProduct = listCategory[position]
        holder.bindView(category)

        if (selectedItem == position) {
            holder.itemSelected(category)
        } else {
            holder.itemUnSelected(category)
        }

        // Tapping the tab that is already selected only rebinds and sends no callback, so the same
        // category is not reported again.
        holder.itemView.setOnClickListener {
            if (selectedItem == position) {
                notifyDataSetChanged()
            } else {
                setSelected(category.id)
            }
        }


    }

    /**
     * Every category whose id matches is reported and its index stored, so duplicate ids fire
     * several callbacks and the last index wins. An unknown id leaves selectedItem unchanged and
     * sends nothing, yet still rebinds. Example: with ids [4, 7, 9], setSelected(7) gives
     * selectedItem 1 and one categoryClick.
     */
    fun setSelected(idCategory: Int) {
        listCategory.withIndex().forEach {
            if (idCategory == it.value.id) {
                selectedItem = it.index
                onEffectListener.categoryClick(it.value)
            }
        }
        Log.e("selected id", "$selectedItem $idCategory")
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textCategory: TextView = view.findViewById(R.id.text_category)
        private val viewLine: View = view.findViewById(R.id.view)


        fun bindView(categoryProduct: CategoryProduct) {
            textCategory.text = categoryProduct.name
        }

        /**
         * Sets the name again, which bindView has already done for this row.
         */
        fun itemSelected(categoryProduct: CategoryProduct) {
            textCategory.text = categoryProduct.name
            viewLine.visibility = View.VISIBLE
            textCategory.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.textColorWhite
                )
            )

        }

        fun itemUnSelected(categoryProduct: CategoryProduct) {
            viewLine.visibility = View.GONE
            textCategory.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.textUnSelected
                )
            )
        }
    }
}
