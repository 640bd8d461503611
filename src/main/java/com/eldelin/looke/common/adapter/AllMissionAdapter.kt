/*
 * Binds a list of campaigns to rows that show the thumbnail, title, end date and points. A tap on
 * a row passes that campaign's id to the callback set through setOnItemClickCallback. setData
 * clears and refills the same list the constructor received, then redraws every row.
 */
package com.eldelin.looke.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.common.util.initDate
import com.eldelin.looke.common.util.loadUrlCenterCropRadiusSpesific
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.databinding.ItemAllMissionBinding

class AllMissionAdapter(private val list: ArrayList<RespCampaign.Campaign>) : RecyclerView.Adapter<AllMissionAdapter.AllMissionAdapterHolder>() {

    private var onItemClickCallback: AllMissionAdapterCallback? = null

    interface AllMissionAdapterCallback{
        fun onDetail(id: Int)

    }

    inner class AllMissionAdapterHolder(val binding: ItemAllMissionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: RespCampaign.Campaign){
            item.apply {
                binding.ivImage.loadUrlCenterCropRadiusSpesific(
                    thumbnail ?: "", 32.0f, 0.0f, 32.0f, 0.0f)

                binding.tvTitle.text = (title ?: "-")
                // A missing or empty end date shows "-"; otherwise initDate rewrites the
                // year-month-day value as day, full month name and year.
                binding.tvDate.text = "Valid until ${if ((campaignEndDate ?: "").isNotEmpty()) initDate("yyyy-MM-dd","dd MMMM yyyy", campaignEndDate!!) else "-"}"
                binding.tvTotalPoin.text = "${point} Point"

            }

            binding.root.setOnClickListener {
                // A null campaign id is sent as 0, and with no callback set the tap does nothing.
                onItemClickCallback?.onDetail(item.id ?: 0)
            }
        }
    }

    fun setOnItemClickCallback(adapterCallback: AllMissionAdapterCallback){
        this.onItemClickCallback = adapterCallback
    }

    fun setData(list: ArrayList<RespCampaign.Campaign>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllMissionAdapterHolder {
        val binding = ItemAllMissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllMissionAdapterHolder(binding)
    }

    override fun onBindViewHolder(holder: AllMissionAdapterHolder, position: Int) {
        // Marking the holder non-recyclable keeps RecyclerView from reusing it for another
        // position, so each bind works on its own inflated row.
        holder.setIsRecyclable(false)
        holder.bindData(list[position])
    }

    override fun getItemCount(): Int = list.size

}
