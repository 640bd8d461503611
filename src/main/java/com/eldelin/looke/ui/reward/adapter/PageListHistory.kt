/*
 * Shows paged point-history entries in a RecyclerView, with one list_history_point row per item.
 * Items arrive as a PagedList submitted to the adapter, and DIFF_CALLBACK compares successive
 * lists first by id, then by equality. A bound row formats its date, and it picks its title and
 * point text from the sign of the point value. A row whose item is still a null placeholder is not
 * bound, so it keeps whatever it showed before.
 */
package com.eldelin.looke.ui.reward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.toFormateDate
import com.eldelin.looke.data.model.reward.PointHistory

class PageListHistory :
    PagedListAdapter<PointHistory, PageListHistory.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items with the same id are treated as the same row. areContentsTheSame relies on
         * PointHistory.equals, so a row rebinds whenever equals reports a difference.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PointHistory>() {
            override fun areItemsTheSame(
                oldItem: PointHistory,
                newItem: PointHistory
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: PointHistory,
                newItem: PointHistory
            ): Boolean =
                oldItem == newItem
        }
    }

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
            // Only strictly positive points count as earned; zero falls into the redeem branch.
            // For example, 0 shows "Redeem Reward <name>" and "0 point", and -50 shows "-50
            // point".
            if (point > 0) {
                textTitle.text = pointHistory.historyName.toString()
                // The point_plus string resource supplies the surrounding text; here the point is
                // passed as text, for example "25".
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
        // getItem returns null for a position whose page has not loaded yet, so binding is skipped
        // for that position.
        val item = getItem(position)
        if (item != null) {
            holder.bindView(item)
        }

    }
}
