/*
 * Shows a fixed, non-paged list of point-history entries, binding each one into a
 * list_history_point row. The list is given once to the constructor, and its size sets the row
 * count. There is no diffing, so any change to the list only appears after a notify call on the
 * adapter. Rows use the same rules as the paged point-history adapter: positive points read as
 * earned, and zero or negative points read as a redeemed reward.
 */
package com.eldelin.looke.ui.reward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.toFormateDate
import com.eldelin.looke.data.model.reward.PointHistory

/**
 * The list is held by reference and never replaced, so it stays the adapter's only data source.
 */
class RecyclerViewPointHistory(private val listHistory: List<PointHistory>) :
    RecyclerView.Adapter<RecyclerViewPointHistory.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        private val textDate: TextView = view.findViewById(R.id.text_date)
        private val textTitle: TextView = view.findViewById(R.id.text_title_point)
        private val textPoint: TextView = view.findViewById(R.id.text_point)
        fun bindView(
            pointHistory: PointHistory
        ) {
            textDate.text =
                pointHistory.createdAt.toFormateDate()
            val point = pointHistory.point
            // Zero is not treated as earned. For example, point 0 shows "Redeem Reward <name>" and
            // "0 point", while point 10 uses point_plus with "10".
            if (point > 0) {
                textTitle.text = pointHistory.historyName.toString()
                textPoint.text = itemView.context.getString(R.string.point_plus, point.toString())
            } else {
                textTitle.text = "Redeem Reward ${pointHistory.historyName}"
                textPoint.text = "$point point"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_history_point, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexing directly is valid because RecyclerView only asks for positions below
        // getItemCount, which is the list size.
        holder.bindView(listHistory[position])
    }

    override fun getItemCount(): Int = listHistory.size
}
