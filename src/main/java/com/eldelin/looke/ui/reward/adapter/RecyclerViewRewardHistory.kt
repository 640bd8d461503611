/*
 * Lists RewardHistory entries without any click handling, inflating one list_history_reward row
 * per entry. onBindViewHolder hands the entry at the given position to ViewHolder.bindView.
 * bindView fills in the date, the reward name, a status label, the reward image and the entry's
 * status text. The name is written twice: once to the title and once to the text tied to the
 * image.
 */
package com.eldelin.looke.ui.reward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eldelin.looke.R
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.common.util.toFormateDate
import com.eldelin.looke.data.model.reward.RewardHistory

class RecyclerViewRewardHistory(
    private val listReward: List<RewardHistory>
) : RecyclerView.Adapter<RecyclerViewRewardHistory.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_history_reward, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listReward[position])
    }

    override fun getItemCount() = listReward.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textDate: TextView = view.findViewById(R.id.text_date)
        private val textTitle: TextView = view.findViewById(R.id.text_title_reward)
        private val textStatus: TextView = view.findViewById(R.id.text_title_status)
        private val status: TextView = view.findViewById(R.id.text_status_reward)
        private val textTitleImage: TextView = view.findViewById(R.id.text_title_reward_image)
        private val background: ImageView = view.findViewById(R.id.background)

        fun bindView(rewardHistory: RewardHistory) {
            // createdAt is turned into display text by the toFormateDate helper before it is
            // shown.
            textDate.text = rewardHistory.createdAt.toFormateDate()
            // When reward or its name is null, both name views show an empty string.
            textTitle.text = rewardHistory.reward?.name ?: ""
            textTitleImage.text = rewardHistory.reward?.name ?: ""
            // The status label is built from the R.string.status resource with a fixed argument,
            // so it is the same on every row. The entry's own status goes into the separate status
            // view.
            textStatus.text = itemView.context.getString(R.string.status, "Reedem")
            background.loadToBackground(rewardHistory.reward?.image.toString())
            status.text = rewardHistory.status
        }

    }
}
