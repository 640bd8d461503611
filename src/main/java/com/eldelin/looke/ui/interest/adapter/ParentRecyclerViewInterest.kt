/*
 * Outer adapter that shows one titled section per interest group, each with its own four-column
 * grid built by ChildRecyclerViewInterest. Every section holder acts as its child adapter's
 * listener and forwards each select or unselect to the outer listener, replacing the empty type
 * with the section title. Preset selections arrive through setExitingMyInterest and are handed to
 * a section's child adapter right after bindView builds it.
 */
package com.eldelin.looke.ui.interest.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.data.model.profile.Interest
import com.eldelin.looke.data.model.profile.MyInterest

class ParentRecyclerViewInterest(private val listInterest: List<MyInterest>,
                                 private val interestInterface: RecyclerViewInterestInterface)
    : RecyclerView.Adapter<ParentRecyclerViewInterest.ViewHolder>() {

    /**
     * Indexed in step with listInterest: entry i is only used for position i.
     */
    private val exitingInterest = ArrayList<MyInterest>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_beauty, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bindView(listInterest[position], interestInterface)
        // Example: groups with ids [3, 5] and saved entries [3, 7] give section 0 its preset
        // children, while section 1 gets none, as does any position beyond the saved list's size.
        if (exitingInterest.size > position && exitingInterest[position].id == listInterest[position].id) {
            exitingInterest[position].interests?.let { holder.setInterest(it) }
        }
    }

    /**
     * Appends and does not notify, so it has to be called before sections bind for the presets to
     * show.
     */
    fun setExitingMyInterest(listInterest: ArrayList<MyInterest>) {
        exitingInterest.addAll(listInterest)
    }

    override fun getItemCount() = listInterest.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), RecyclerViewInterestInterface {
        private var adapterChild: ChildRecyclerViewInterest? = null
        /**
         * Set in bindView; the relay methods below are only reached through the child adapter that
         * bindView creates.
         */
        private lateinit var interestInterfaceParent: RecyclerViewInterestInterface
        private val title: TextView = view.findViewById(R.id.text_title)

        private val childView: RecyclerView = view.findViewById(R.id.recyclerview_beauty)

        fun bindView(interest: MyInterest, interestInterface: RecyclerViewInterestInterface) {
            interestInterfaceParent = interestInterface
            title.text = interest.name

            Log.e("size child", "${interest.interests?.size}")

            // A null interests list leaves the grid with no adapter.
            adapterChild = interest.interests?.let { ChildRecyclerViewInterest(it, this) }

            childView.adapter = adapterChild
            childView.layoutManager = GridLayoutManager(itemView.context, 4)
        }

        fun setInterest(listMyInterest: List<Interest>) {
            adapterChild?.setMyInterest(listMyInterest)
        }

        override fun interestSelected(id: Int, type: String) {

            interestInterfaceParent.interestSelected(id, title.text.toString())
        }

        override fun unselected(id: Int, type: String) {

            interestInterfaceParent.unselected(id, title.text.toString())
        }
    }

}
