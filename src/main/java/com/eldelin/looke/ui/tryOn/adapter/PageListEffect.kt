/*
 * Shows a paged list of Variant items as round swatches with a name, and lets the user toggle one
 * of them on or off as an applied effect. The diff callback treats rows with the same id as the
 * same item and redraws them when equals differs. The only shared state is selectedId, which holds
 * a list position rather than a variant id. Each bind compares it with the row's position to draw
 * a white or transparent border. A tap reports "apply" or "remove" to OnEffectListener, updates
 * selectedId, then rebinds every row so the borders and click handlers follow the new selection.
 */
package com.eldelin.looke.ui.tryOn.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.setSafeOnClickListener
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.tryOn.OnEffectListener
import de.hdodenhof.circleimageview.CircleImageView

class PageListEffect constructor(private val onEffectListener: OnEffectListener) :
    PagedListAdapter<Variant, PageListEffect.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Variant>() {
            override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * -1 means no row is selected; any other value is an adapter position, not a variant id.
     */
    private var selectedId: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_product_tryon,
                parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholder rows of a PagedList, so such rows are neither bound
        // nor given a click handler.
        val product = getItem(position)

        product?.let {
            holder.bindView(it)


            if (selectedId == position) {
                holder.selected()
            } else {
                holder.unSelected()
            }

            // position is captured at bind time; the full rebind after each tap keeps it current.
            // Example: tapping row 2 with nothing selected sends "apply" and sets selectedId to 2;
            // tapping row 2 again sends "remove" and resets it to -1.
            holder.itemView.setSafeOnClickListener {
                if (selectedId == position) {
                    onEffectListener.effectClick(product, "remove")
                    selectedId = -1
                    notifyDataSetChanged()
                } else {
                    onEffectListener.effectClick(product, "apply")
                    setSelected(product)
                }
            }
        }
    }

    /**
     * Finds the variant by equals in the loaded list; if it appears more than once the last index
     * wins, and if it is absent selectedId keeps its old value. Callers outside the adapter can
     * use it to preselect a variant.
     */
    fun setSelected(product: Variant) {
        currentList?.let {
            it.withIndex()
                .forEach { item ->
                    if (item.value == product) selectedId = item.index
                }
        }
        Log.e("slug", " $selectedId ${currentList?.size}")
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textProduct: TextView = view.findViewById(R.id.text_product)
        private val image: CircleImageView = view.findViewById(R.id.image_product)


        fun bindView(product: Variant) {
            textProduct.text = product.name
            image.load(product.color)
        }

        fun selected() {
            image.setBorderColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.textColorWhite
                )
            )
        }

        fun unSelected() {
            image.setBorderColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.transparent
                )
            )
        }
    }
}
