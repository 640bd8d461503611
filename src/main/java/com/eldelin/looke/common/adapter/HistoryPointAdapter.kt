/*
 * Shows mission history rows, each with a date, the mission title, its point total and one icon
 * per social platform. Rows live in the ArrayList handed to the constructor, which setData empties
 * and refills in place before redrawing every row. onBindViewHolder takes each row by position and
 * hands it to the holder, which fills the views.
 */
package com.eldelin.looke.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.initDate
import com.eldelin.looke.data.model.mission.RespHistoryMission
import com.eldelin.looke.databinding.ItemHistoryPointBinding

class HistoryPointAdapter(private val list: ArrayList<RespHistoryMission.Row>) :
    RecyclerView.Adapter<HistoryPointAdapter.HistoryPointAdapterHolder>() {
    private var onItemClickCallback: HistoryPointAdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryPointAdapterHolder {
        val binding =
            ItemHistoryPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryPointAdapterHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryPointAdapterHolder, position: Int) {
        // The holder is kept out of recycling because bindData only hides platform icons and never
        // shows them again, so a reused view could keep another row's hidden icons.
        holder.setIsRecyclable(false)
        holder.bindData(list[position])
    }

    override fun getItemCount() = list.size

    interface HistoryPointAdapterCallback {
        fun onHistoryPointAdapterClicked()
    }

    fun setOnItemClickCallback(adapterCallback: HistoryPointAdapterCallback) {
        this.onItemClickCallback = adapterCallback
    }

    inner class HistoryPointAdapterHolder(val binding: ItemHistoryPointBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: RespHistoryMission.Row) {
            // The timestamp comes from the first campaign user; a null or empty list passes an
            // empty string.
            binding.tvDate.text = initDate(
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "dd MMMM yyyy, HH:mm",
                item.campaignUsers?.getOrNull(0)?.createdAt ?: ""
            )
            binding.tvTitle.text = item.title
            binding.tvTotalPoin.text = "${item.point} Point"

            // A platform icon is hidden when its task is null or its content is null, empty, "-"
            // or an empty HTML paragraph. For example, TikTok content "-" hides only the TikTok
            // icon.
            if (item.tiktokTask?.content.isNullOrEmpty() || item.tiktokTask?.content == "" || item.tiktokTask?.content == "-" || item.tiktokTask?.content == "<p><br></p>") binding.ivIconTiktok.gone()
            if (item.instagramTask?.content.isNullOrEmpty() || item.instagramTask?.content == "" || item.instagramTask?.content == "-" || item.instagramTask?.content == "<p><br></p>") binding.ivIconInstagram.gone()
            if (item.youtubeTask?.content.isNullOrEmpty() || item.youtubeTask?.content == "" || item.youtubeTask?.content == "-" || item.youtubeTask?.content == "<p><br></p>") binding.ivIconYoutube.gone()
            if (item.facebookTask?.content.isNullOrEmpty() || item.facebookTask?.content == "" || item.facebookTask?.content == "-" || item.facebookTask?.content == "<p><br></p>") binding.ivIconFacebook.gone()
        }

    }

    /**
     * Clears and refills the constructor's list object itself, so the caller's list changes too.
     * Passing that same object empties it before anything is copied back.
     */
    fun setData(list: List<RespHistoryMission.Row>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
