/*
 * Shows paged reward-redemption history in a RecyclerView, with one list_history_reward row per
 * item. The adapter receives a PagedList, and DIFF_CALLBACK compares items by id and then by
 * equality to decide which rows change. Binding writes the date, the reward name (into both title
 * views), a status caption, the item's own status and a background image. A null placeholder item
 * leaves its row unbound.
 */
package com.eldelin.looke.ui.reward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.common.util.toFormateDate
import com.eldelin.looke.data.model.reward.RewardHistory

class PageListReward :
    PagedListAdapter<RewardHistory, PageListReward.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items with the same id are treated as the same row, and the contents check falls back to
         * RewardHistory.equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RewardHistory>() {
            override fun areItemsTheSame(
                oldItem: RewardHistory,
                newItem: RewardHistory
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: RewardHistory,
                newItem: RewardHistory
            ): Boolean =
                oldItem == newItem
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        private val textDate: TextView = view.findViewById(R.id.text_date)
        private val textTitle: TextView = view.findViewById(R.id.text_title_reward)
        private val textStatus: TextView = view.findViewById(R.id.text_title_status)
        /**
         * This is separate from textStatus: textStatus holds a fixed caption, and this view holds
         * the per-item status value.
         */
        private val status: TextView = view.findViewById(R.id.text_status_reward)
        private val textTitleImage: TextView = view.findViewById(R.id.text_title_reward_image)
        private val background: ImageView = view.findViewById(R.id.background)
        fun bindView(
            rewardHistory: RewardHistory
        ) {
            textDate.text =
                rewardHistory.createdAt.toFormateDate()
            // If reward or its name is null, both title views are cleared.
            val rewardName = rewardHistory.reward?.name
            textTitle.text = rewardName
            textTitleImage.text = rewardName
            // This caption is the same for every row; it does not depend on rewardHistory.
            textStatus.text = itemView.context.getString(R.string.status, "Reedem")
            // Because toString is called on the nullable result, a missing reward or image still
            // passes the literal string "null" to loadToBackground instead of skipping the load.
            background.loadToBackground(rewardHistory.reward?.image.toString())
            // The raw status value is shown as-is, with no mapping or formatting.
            status.text = rewardHistory.status
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_history_reward, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item is a placeholder for a page that has not loaded yet, so binding is skipped
        // for that position.
        val item = getItem(position)
        if (item != null) {
            holder.bindView(item)
        }

    }
}
