/*
 * A RecyclerView adapter that lists filter maps by their "name" entry and keeps at most one row
 * checked. selectedId holds the checked position, with -1 for none, and each bind draws from it.
 * Bound holders are kept in a list so that a tap can repaint every visible row at once without a
 * rebind. After a tap, the tapped map goes to OnFilterClick.
 */
package com.eldelin.looke.common.view.bottomFilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.eldelin.looke.R

class AdapterFilter(private val listItem : List<HashMap<String, Any>>, private val onFilterClick: OnFilterClick) : RecyclerView.Adapter<AdapterFilter.ViewHolder>(){
    /**
     * Holds the holders that are bound now. Holders are added on bind and removed on recycle, so
     * notifyAllCheckboxed reaches only visible rows.
     */
    private val listAllViewHolder : MutableList<ViewHolder> = arrayListOf()
    private var selectedId = -1
    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView), CompoundButton.OnCheckedChangeListener {
        val filterName : TextView = itemView.findViewById(R.id.text_filter)
        val checkBoxFilter : CheckBox = itemView.findViewById(R.id.checkbox_filter)

        fun bindView(item : HashMap<String, Any>, oncheckedCb : CompoundButton.OnCheckedChangeListener){
            filterName.text = item["name"].toString()
            // The box gets no listener of its own: one would make it clickable, and it would take
            // the taps that the row (onBindViewHolder) must report.
        }

        fun setCheckBox(isCheked : Boolean){
            checkBoxFilter.isChecked = isCheked
            if (isCheked) filterName.setTextColor(ContextCompat.getColor(itemView.context, R.color.textAccent)) else filterName.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.textPrimary)
            )
        }

        /**
         * The holder that owns the target box takes the given state and every other holder is
         * unchecked. That is how one tap leaves a single row checked and coloured.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (buttonView == checkBoxFilter){
                setCheckBox(isChecked)
            } else {
                setCheckBox(false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutFilterInflate = LayoutInflater.from(parent.context).inflate(R.layout.list_filter,parent,false)
        return ViewHolder(layoutFilterInflate)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        listAllViewHolder.remove(holder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listItem[position], oncheckedCb = { buttonView, isCb ->
            notifyAllCheckboxed(buttonView as CheckBox,isCb)
        })

        // A holder can be bound again without being recycled first, so it is added only if it is
        // missing, which keeps the list free of duplicates.
        val viewHolder = listAllViewHolder.firstOrNull { it == holder }

        if (viewHolder == null){
            listAllViewHolder.add(holder)
        }

        // Binding follows selectedId, which setSelected and taps on a row change.
        if (selectedId == position){
            holder.setCheckBox(true)
        } else {
            holder.setCheckBox(false)
        }
        // A tap anywhere on the row, box included, checks the row and reports the item.
        holder.itemView.setOnClickListener {
            // position is the one captured when the row was bound, so it is also what selectedId
            // keeps for later binds.
            selectedId = position
            notifyAllCheckboxed(holder.checkBoxFilter, true)
            onFilterClick.onSetFilter(listItem[position])
        }
    }

    fun notifyAllCheckboxed(viewTarget : CheckBox?, isCheked : Boolean){
        listAllViewHolder.forEach {
            it.onCheckedChanged(viewTarget,isCheked)
        }
    }

    /**
     * The maps are compared by value, and if several are equal the last index wins. With no match,
     * selectedId keeps its earlier value. The full rebind then redraws every row.
     */
    fun setSelected(item : HashMap<String, Any>){
        listItem.forEachIndexed { index, hashMap ->
            if (item == hashMap) selectedId = index
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = listItem.size
}
