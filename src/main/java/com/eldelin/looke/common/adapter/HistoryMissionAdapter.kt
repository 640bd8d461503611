/*
 * Binds the user's missions to rows that show the thumbnail, title, end date, points, a status
 * button and one icon per social platform. Each row reads its status from the first campaign-user
 * entry. A tap on a rejected mission sends a fixed message through onMessage, and any other tap
 * sends the mission id through onDetail. The callback is set through setOnItemClickCallback, and
 * setData refills the adapter's own list and redraws every row.
 */
package com.eldelin.looke.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.initDate
import com.eldelin.looke.common.util.loadUrlWithCenterCrop
import com.eldelin.looke.data.model.mission.RespMyMission
import com.eldelin.looke.databinding.ItemHistoryMissionBinding

class HistoryMissionAdapter(private val list: ArrayList<RespMyMission.Mission>) : RecyclerView.Adapter<HistoryMissionAdapter.HistoryMissionAdapterHolder>() {

    private var onItemClickCallback: HistoryMissionAdapterCallback? = null

    interface HistoryMissionAdapterCallback{
        fun onDetail(id: Int)
        fun onMessage(message: String)

    }

    inner class HistoryMissionAdapterHolder(val binding: ItemHistoryMissionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: RespMyMission.Mission){
            item.apply {
                binding.ivImage.loadUrlWithCenterCrop(thumbnail ?: "")
                binding.tvTitle.text = title
                // A missing or empty end date shows "-"; otherwise initDate turns the
                // year-month-day value into day, month name and year.
                binding.tvDate.text = "Valid until ${if ((campaignEndDate ?: "").isNotEmpty()) initDate("yyyy-MM-dd","dd MMMM yyyy", campaignEndDate!!) else "-"}"
                binding.tvTotalPoin.text = "${point} Point \u2022 "

                // Only the first campaignUsers entry sets the status. A null or empty list gives
                // a null status.
                val status = campaignUsers?.firstOrNull()?.status
                // Status is compared case-insensitively. A null status also counts as not done, so
                // the button turns gray with empty text. "done" leaves the button as the layout
                // defines it.
                if (status?.toLowerCase() != "done"){
                    binding.btnDone.setBackgroundResource(R.drawable.retangle_fill_gray_20)
                    binding.btnDone.text = status
                }

                validationIconSocmed(item)

                binding.root.setOnClickListener {
                    if (status?.toLowerCase() == "reject"){
                        onItemClickCallback?.onMessage("Pengajuan mission kamu di reject oleh admin")
                    }
                    else{
                        // A null mission id is sent as 0.
                        onItemClickCallback?.onDetail(item.id ?: 0)
                    }
                }
            }
        }

        private fun validationIconSocmed(item: RespMyMission.Mission){
            // Elvis binds tighter than ==, so each check reads as (content ?: "") == "". A null
            // task, empty content or the bare empty-paragraph markup hides that platform's icon.
            // Icons are only ever hidden here, never shown again.
            if (item.tiktokTask?.content ?: "" == "" || item.tiktokTask?.content ?: "" == "<p><br></p>"){
                binding.ivIconTiktok.gone()
            }

            if (item.instagramTask?.content ?: "" == "" || item.instagramTask?.content ?: "" == "<p><br></p>"){
                binding.ivIconInstagram.gone()
            }

            if (item.youtubeTask?.content ?: "" == "" || item.youtubeTask?.content ?: "" == "<p><br></p>"){
                binding.ivIconYoutube.gone()
            }

            if (item.facebookTask?.content ?: "" == "" || item.facebookTask?.content ?: "" == "<p><br></p>"){
                binding.ivIconFacebook.gone()
            }
        }
    }

    fun setOnItemClickCallback(adapterCallback: HistoryMissionAdapterCallback){
        this.onItemClickCallback = adapterCallback
    }

    fun setData(list: List<RespMyMission.Mission>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryMissionAdapterHolder {
        val binding = ItemHistoryMissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryMissionAdapterHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryMissionAdapterHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.bindData(list[position])
    }

    override fun getItemCount(): Int = list.size

}
