/*
 * Shows point redemption history rows with the last update date, target bank, points withdrawn, an
 * amount formatted by toIdr and a status. Rows sit in the constructor's ArrayList, which setData
 * refills in place before a full redraw. Each bind reads one row by position and fills the
 * holder's views.
 */
package com.eldelin.looke.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.initDate
import com.eldelin.looke.common.util.toIdr
import com.eldelin.looke.data.model.reedem.RespHistoryReedem
import com.eldelin.looke.databinding.ItemHistoryReedemPointBinding

class HistoryReedemAdapter(private val list: ArrayList<RespHistoryReedem.RowHistoryReedem>) :
    RecyclerView.Adapter<HistoryReedemAdapter.HistoryReedemAdapterHolder>() {
    private var onItemClickCallback: HistoryReedemAdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryReedemAdapterHolder {
        val binding =
            ItemHistoryReedemPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryReedemAdapterHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryReedemAdapterHolder, position: Int) {
        // The holder is kept out of recycling, so the Approve background set in bindData is never
        // carried into another row's status view.
        holder.setIsRecyclable(false)
        holder.bindData(list[position])
    }

    override fun getItemCount() = list.size

    interface HistoryReedemAdapterCallback {
        fun onHistoryReedemAdapterClicked()
    }

    fun setOnItemClickCallback(adapterCallback: HistoryReedemAdapterCallback) {
        this.onItemClickCallback = adapterCallback
    }

    inner class HistoryReedemAdapterHolder(val binding: ItemHistoryReedemPointBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: RespHistoryReedem.RowHistoryReedem) {
            binding.tvDate.text = initDate(
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "dd MMMM yyyy, HH:mm",
                item.updatedAt ?: ""
            )
            binding.tvTitle.text = "Reedem Poin to ${item.bankName}"
            // Null point and total values show as zero; for example, a null grandTotal is
            // formatted from 0 by toIdr.
            binding.tvTotalPoin.text = "${item.pointWithdraw ?: 0} Point"
            binding.tvPrice.text = (item.grandTotal ?: 0).toIdr()
            binding.tvStatus.text = item.status
            // Only the exact status text "Approve" gets the rounded background. Any other value,
            // including null, keeps the layout's default.
            if (item.status == "Approve") binding.tvStatus.setBackgroundResource(R.drawable.button_rounded)
        }

    }

    fun setData(list: List<RespHistoryReedem.RowHistoryReedem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
