/*
 * Lists campaigns as missions, each with a thumbnail and a title, and reports a tapped row's
 * campaign id to the registered callback. setData replaces the contents of the constructor's list
 * and redraws every row.
 */
package com.eldelin.looke.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.common.util.loadUrlCenterCropRadius
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.databinding.ItemMissionBinding

class MissionAdapter(private val list: ArrayList<RespCampaign.Campaign>) :
    RecyclerView.Adapter<MissionAdapter.MissionAdapterHolder>() {
    private var onItemClickCallback: MissionAdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionAdapterHolder {
        val binding =
            ItemMissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MissionAdapterHolder(binding)
    }

    override fun onBindViewHolder(holder: MissionAdapterHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.bindData(list[position])
    }

    override fun getItemCount() = list.size

    fun setOnItemClickCallback(adapterCallback: MissionAdapterCallback) {
        this.onItemClickCallback = adapterCallback
    }

    inner class MissionAdapterHolder(val binding: ItemMissionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: RespCampaign.Campaign) {
            // A missing thumbnail passes an empty URL to the loader, and a missing title shows
            // "-".
            binding.ivImage.loadUrlCenterCropRadius(item.thumbnail.orEmpty(), 32)
            binding.tvTitle.text = item.title ?: "-"
            // The listener is set on every bind and does nothing until a callback is registered. A
            // null campaign id is reported as 0.
            binding.root.setOnClickListener {
                onItemClickCallback?.onDetail(item.id ?: 0)
            }
        }
    }

    interface MissionAdapterCallback {
        fun onDetail(id: Int)
    }

    /**
     * The list given must not be the adapter's own list, since clearing it first would leave
     * nothing to copy.
     */
    fun setData(list: List<RespCampaign.Campaign>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

}
