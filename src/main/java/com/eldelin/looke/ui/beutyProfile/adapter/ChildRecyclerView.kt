/*
 * A grid adapter that shows one category's SkinResponse items as named circular images and tracks
 * which ones are chosen. Choices are reported through RecyclerviewBeautyInterface with an empty
 * type string. When type is "Skin Concern", it works as a multi-select toggle backed by
 * skinConcerns. For any other type it is single-select: it keeps one selectedId and redraws the
 * whole list on each click. setMyBeuty and setBeuatyConcern seed earlier choices but trigger no
 * redraw, so those choices appear on the next bind.
 */
package com.eldelin.looke.ui.beutyProfile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.data.model.profile.SkinResponse
import de.hdodenhof.circleimageview.CircleImageView

class ChildRecyclerView(
    private val listChild: List<SkinResponse>,
    private val skinInterface: RecyclerviewBeautyInterface,
    private val type: String
) : RecyclerView.Adapter<ChildRecyclerView.ViewHolder>() {

    /**
     * The single item chosen through setMyBeuty or a click; each bind compares it for equality
     * against the bound item to work out selectedId.
     */
    private var skinResponse: SkinResponse? = null
    /**
     * Concerns chosen in multi-select mode; they are matched against items by id, not by equality.
     */
    private val skinConcerns = ArrayList<SkinResponse>()
    /**
     * Adapter position of the selected item in single-select mode; -1 means nothing is selected.
     */
    private var selectedId = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_product_tryon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listChild[position])

        // Only the exact title "Skin Concern" enables multi-select; every other category allows a
        // single choice.
        if (type == "Skin Concern") {
            // A per-bind flag captured by the click listener below, so each click flips the state
            // this binding started with.
            var selected = false
            // The border is reset first because holders are recycled and may still show a previous
            // item's border.
            holder.unSelected()

            if (skinConcerns.size > 0) {
                for (x in skinConcerns) {
                    if (x.id == listChild[position].id) {
                        holder.selected()
                        // Every bind of a stored concern reports it again, so the listener can
                        // receive the same id more than once.
                        skinInterface.skinSelected(listChild[position].id, "")
                        selected = true
                    }
                }
            }

            holder.itemView.setOnClickListener {
                if (selected) {
                    holder.unSelected()
                    // Removal goes by id, so every stored entry with that id is dropped.
                    skinConcerns.removeAll { it.id == listChild[position].id }
                    skinInterface.unSelected(listChild[position].id, "")
                    selected = false
                } else {
                    holder.selected()
                    skinConcerns.add(listChild[position])
                    skinInterface.skinSelected(listChild[position].id, "")
                    selected = true
                }

            }

        } else {
            // This turns the stored item into a position; it matches only when listChild holds an
            // item equal to skinResponse.
            if (skinResponse != null && listChild[position] == skinResponse) {
                selectedId = position
            }

            if (selectedId == position) {
                skinInterface.skinSelected(listChild[position].id, "")
                holder.selected()
            } else {
                holder.unSelected()
            }

            holder.itemView.setOnClickListener {
                skinResponse = listChild[position]
                skinInterface.skinSelected(listChild[position].id, "")
                selectedId = position
                // A full redraw is needed to clear the border on the previously selected holder,
                // which this listener cannot reach directly.
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int {
        return listChild.size
    }

    fun setMyBeuty(skinResponse: SkinResponse) {
        this.skinResponse = skinResponse
    }

    fun setBeuatyConcern(skinConcerns: List<SkinResponse>) {
        for (skinConcern in skinConcerns) {
            this.skinConcerns.add(skinConcern)
        }

    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textProduct: TextView = view.findViewById(R.id.text_product)
        private val image: CircleImageView = view.findViewById(R.id.image_product)
        fun bindView(skin: SkinResponse) {
            textProduct.text = skin.name
            textProduct.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.textPrimary
                )
            )
            val skinImage = skin.image
            if (skinImage.isNullOrEmpty()) {
                image.load(" ")
            } else {
                image.load(skinImage)
            }
        }

        /**
         * Selection is shown only through the circle's border colour; unSelected makes the border
         * transparent.
         */
        fun selected() {
            image.borderColor = ContextCompat.getColor(itemView.context, R.color.colorBlack)
        }

        fun unSelected() {
            image.borderColor = ContextCompat.getColor(itemView.context, R.color.transparent)

        }
    }

}
