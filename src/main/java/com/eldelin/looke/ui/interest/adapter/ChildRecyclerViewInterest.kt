/*
 * Adapter for a grid of interests, each drawn as a circular image with its name, where a black
 * border marks a selected item and a transparent border an unselected one. On each bind the holder
 * is reset to unselected, then turned selected if the item's id appears in the preset list given
 * through setMyInterest. Clicks toggle the border. Every change is reported through
 * RecyclerViewInterestInterface with an empty type string, which the parent adapter's holder fills
 * in with its group title.
 */
package com.eldelin.looke.ui.interest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.data.model.profile.Interest
import de.hdodenhof.circleimageview.CircleImageView

class ChildRecyclerViewInterest(private val listChild: List<Interest>,
                                private val interestInterface: RecyclerViewInterestInterface) : RecyclerView.Adapter<ChildRecyclerViewInterest.ViewHolder>() {
    /**
     * Preset selections, matched against items by id and not by object equality.
     */
    private val myInterest = ArrayList<Interest>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_product_tryon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listChild[position])
        // Per-bind flag captured by the click listener below, so each bound view toggles its own
        // copy, starting from the preset state.
        var isSelected = false
        holder.unSelected()
        if (myInterest.size > 0) {
            for (i in myInterest) {
                if (i.id == listChild[position].id) {
                    holder.selected()
                    // A preset match is reported to the listener on every bind, not only on click.
                    interestInterface.interestSelected(i.id,"")

                    isSelected = true
                }
            }
        }
        holder.itemView.setOnClickListener {
            if (isSelected) {
                holder.unSelected()
                isSelected = false
                interestInterface.unselected(listChild[position].id,"")
            } else {
                interestInterface.interestSelected(listChild[position].id,"")
                holder.selected()
                isSelected = true
            }
        }
    }

    /**
     * Appends without notifying the adapter, so the change only affects items bound afterwards,
     * and earlier entries are kept.
     */
    fun setMyInterest(myInterest: List<Interest>) {
        this.myInterest.addAll(myInterest)
    }

    override fun getItemCount() = listChild.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textIntereset: TextView = view.findViewById(R.id.text_product)

        private val image: CircleImageView = view.findViewById(R.id.image_product)

        fun bindView(data: Interest) {
            textIntereset.text = data.name
            textIntereset.setTextColor(ContextCompat.getColor(itemView.context, R.color.textPrimary))
            // A null or empty image passes a single space to load instead of the value.
            if (data.image.isNullOrEmpty()) image.load(" ") else image.load(data.image)
        }

        fun selected() {
            image.borderColor = ContextCompat.getColor(itemView.context, R.color.colorBlack)
        }

        fun unSelected() {
            image.borderColor = ContextCompat.getColor(itemView.context, R.color.transparent)
        }
    }
}
