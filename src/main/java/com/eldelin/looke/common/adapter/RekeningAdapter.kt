/*
 * Shows the user's bank accounts, each with the holder name, the bank name after "Bank" and the
 * account number. A tap on a row reports that account's id through the registered callback only
 * when its isMain value is 0, and taps on other rows are ignored. setData replaces the list
 * contents in place and redraws every row.
 */
package com.eldelin.looke.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.data.model.norek.RespUserBank
import com.eldelin.looke.databinding.ItemNomorRekeningBinding

class RekeningAdapter(
    private val list: ArrayList<RespUserBank.RowUserBank>
) : RecyclerView.Adapter<RekeningAdapter.RekeningAdapterHolder>() {

    interface RekeningAdapterCallback {
        fun onRekeningAdapterClicked(id : Int)
    }

    private var onItemClickCallback: RekeningAdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RekeningAdapterHolder {
        val view = ItemNomorRekeningBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RekeningAdapterHolder(view)
    }

    override fun onBindViewHolder(holder: RekeningAdapterHolder, position: Int) {
        holder.setIsRecyclable(false)
        val item = list[position]
        holder.bindData(item)
    }

    override fun getItemCount(): Int = list.size

    fun setOnItemClickCallback(adapterCallback: RekeningAdapterCallback) {
        onItemClickCallback = adapterCallback
    }

    fun setData(list: List<RespUserBank.RowUserBank>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class RekeningAdapterHolder(val binding: ItemNomorRekeningBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: RespUserBank.RowUserBank) {
            binding.tvAccountName.text = item.accountName
            // A missing bank or bank name is shown as "Bank -".
            binding.tvBankName.text = "Bank ${item.bank?.bankName ?: "-"}"
            binding.tvNomorRekening.text = item.accountNumber

            // isMain is read once at bind time, and the click listener uses that captured value.
            val main = item.isMain

            // only accounts that are not already the main one can be picked
            binding.root.setOnClickListener {
                if (main == 0) {
                    // A null id is reported as 0.
                    val id = item.id ?: 0
                    onItemClickCallback?.onRekeningAdapterClicked(id)
                }
            }

        }
    }
}
