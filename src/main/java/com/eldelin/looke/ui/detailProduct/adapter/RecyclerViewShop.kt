/*
 * Lists shop entries given as string-keyed maps, showing each name and an icon chosen by its slug,
 * and highlights one selected row. The selection is stored as an index in selectedId and applied
 * during binding. A tap updates it through setSelected, which rebinds the whole list, and then
 * reports the map to the OnShopClick callback.
 */
package com.eldelin.looke.ui.detailProduct.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eldelin.looke.R

class RecyclerViewShop(
    private val listItem: List<HashMap<String, Any>>,
    private val onShopClick: OnShopClick
):
    RecyclerView.Adapter<RecyclerViewShop.ViewHolder>() {

    /**
     * -1 means no row is selected, so every row binds with the primary text color until the first
     * tap.
     */
    private var selectedId = -1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textName: TextView = view.findViewById(R.id.text_title)
        private val imageIcon: ImageView = view.findViewById(R.id.image_icon)

        fun bindView(item: HashMap<String, Any>) {
            textName.text = item["name"].toString()
            // Two slugs have their own drawables. Any other value, including a missing key, gets
            // the third icon.
            when (item["slug"]) {
                "tokopedia" -> Glide.with(itemView.context).load(R.drawable.ic_tokopedia).into(imageIcon)
                "shopee" -> Glide.with(itemView.context).load(R.drawable.shoppee).into(imageIcon)
                else -> {
                    Glide.with(itemView.context).load(R.drawable.lazada).into(imageIcon)
                }
            }
        }

        fun setSelected() {
            textName.setTextColor(ContextCompat.getColor(itemView.context, R.color.textAccent))
        }

        fun unSelected() {
            textName.setTextColor(ContextCompat.getColor(itemView.context, R.color.textPrimary))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_shop, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listItem[position])

        if (selectedId == position) {
            holder.setSelected()
        } else {
            holder.unSelected()
        }

        // Tapping the selected row again keeps it selected and only refreshes the list, while
        // tapping another row moves the highlight. The callback fires in both cases.
        holder.itemView.setOnClickListener {
            if (selectedId == position) notifyDataSetChanged()
            else setSelected(listItem[position])
            onShopClick.onShopClick(listItem[position])
        }
    }

    /**
     * Finds the item by map equality. If there are duplicate entries, the last equal index wins;
     * if nothing matches, the previous selection stays.
     */
    fun setSelected(item: HashMap<String, Any>) {
        listItem.forEachIndexed { index, hashMap ->
            if(item == hashMap) selectedId = index
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItem.size
    }
}
