/*
 * An outer list of beauty categories, where each row hosts a four-column ChildRecyclerView of that
 * category's SkinResponse options. Each row's holder implements RecyclerviewBeautyInterface itself
 * and relays child selections to the outer listener, using the row title as the type. Saved
 * choices arrive through setExitingBeauty as maps with "title" and "data" keys. They are pushed
 * into each row's newly built child adapter during binding.
 */
package com.eldelin.looke.ui.beutyProfile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.data.model.profile.BeautyList
import com.eldelin.looke.data.model.profile.SkinResponse

class ParentRecyclerView(
    private val listBeauty: List<BeautyList>,
    private val skinInterface: RecyclerviewBeautyInterface
) : RecyclerView.Adapter<ParentRecyclerView.ViewHolder>() {

    /**
     * Saved choices: "data" is a List<SkinResponse> when "title" is "Skin Concern", and otherwise
     * a single SkinResponse for the category with that title.
     */
    private val exitinBeautyList = ArrayList<HashMap<String, Any>>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_beauty, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bindView builds a new child adapter, so the seeding below must come after it, or it
        // would reach the previous adapter.
        holder.bindView(listBeauty[position], skinInterface)

        if (exitinBeautyList.size > 0) {
            for (x in exitinBeautyList) {
                // Concern data is handed to every row, but only a row whose child type is "Skin
                // Concern" reads it for display.
                if (x["title"] == "Skin Concern") {
                    holder.setBeautySkinConcern(x["data"] as List<SkinResponse>)
                } else if (x["title"] == listBeauty[position].title) {
                    holder.setInterest(x["data"] as SkinResponse)
                }
            }

        }

    }

    fun setExitingBeauty(beuty: List<HashMap<String, Any>>) {
        // New entries are appended rather than replacing old ones, so earlier entries stay after
        // repeated calls.
        exitinBeautyList.addAll(beuty)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listBeauty.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), RecyclerviewBeautyInterface {
        private val title: TextView = view.findViewById(R.id.text_title)
        private val childView: RecyclerView = view.findViewById(R.id.recyclerview_beauty)
        private var adapterChild: ChildRecyclerView? = null
        /**
         * The outer listener is assigned on every bind; the callbacks below need bindView to have
         * run first.
         */
        private lateinit var skinInterfaceParent: RecyclerviewBeautyInterface

        fun bindView(
            beautyList: BeautyList,
            skinInterface: RecyclerviewBeautyInterface
        ) {

            skinInterfaceParent = skinInterface
            title.text = beautyList.title
            // A fresh child adapter on each bind starts with empty selection state, which
            // onBindViewHolder then seeds from the saved choices.
            adapterChild = ChildRecyclerView(beautyList.skinResponse, this, beautyList.title)
            childView.adapter = adapterChild
            childView.layoutManager = GridLayoutManager(itemView.context, 4)

        }

        fun setInterest(skinResponse: SkinResponse) {
            if (adapterChild != null) {
                adapterChild!!.setMyBeuty(skinResponse)
            }
        }

        fun setBeautySkinConcern(skinResponse: List<SkinResponse>) {
            if (adapterChild != null) {
                adapterChild!!.setBeuatyConcern(skinResponse)
            }
        }

        override fun skinSelected(id: Int, type: String) {
            // The child's type argument is ignored and replaced with the row title, so the outer
            // listener knows which category the id belongs to.
            skinInterfaceParent.skinSelected(id, title.text.toString())
        }

        override fun unSelected(id: Int, type: String) {
            skinInterfaceParent.unSelected(id, title.text.toString())
        }

    }

}
