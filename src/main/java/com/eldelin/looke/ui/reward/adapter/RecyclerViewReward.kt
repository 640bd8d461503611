/*
 * Shows a list of Reward items in a RecyclerView, one inflated list_reward row per entry, and
 * reports taps back to the caller. The adapter keeps the list and the OnRecyclerviewRewardClick
 * listener it is given when constructed. onCreateViewHolder inflates a row, and onBindViewHolder
 * fills it through ViewHolder.bind. onBindViewHolder also attaches a click handler that passes the
 * reward's id and isRedeemed flag to the listener.
 */
package com.eldelin.looke.ui.reward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.data.model.reward.Reward

class RecyclerViewReward(
    private val listReward: List<Reward>,
    private val listener: OnRecyclerviewRewardClick
) : RecyclerView.Adapter<RecyclerViewReward.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_reward, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listReward[position])
        // Each bind replaces the row's earlier click listener, so a recycled row reports the
        // reward now bound at that position and not the one it showed before.
        holder.itemView.setOnClickListener() {
            listener.onRewardClick(listReward[position].id, listReward[position].isRedeemed)
        }
    }

    override fun getItemCount() = listReward.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = view.findViewById(R.id.text_title_reward)
        private val description: TextView = view.findViewById(R.id.text_description_reward)
        private val point: TextView = view.findViewById(R.id.text_point_reward)
        private val background: ImageView = view.findViewById(R.id.background)

        fun bind(reward: Reward) {
            title.text = reward.title ?: ""
            description.text = reward.description
            // The point count is formatted through the R.string.point resource, so a reward worth
            // 50 shows that string with 50 in its placeholder.
            point.text = itemView.context.getString(R.string.point, reward.point)
            reward.image.let { background.load(it) }
        }
    }
}
