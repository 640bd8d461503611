/*
 * Lists banks by name and keeps one highlighted row in selectedPosition, which starts at -1 so no
 * row is highlighted. A tap stores that row's position and redraws all rows. During the redraw the
 * matching row turns red and reports its logo, name and id to the callback, while every other row
 * goes back to black.
 */
package com.eldelin.looke.common.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.data.model.bank.RespBank
import com.eldelin.looke.databinding.ItemBankBinding

class BankAdapter(private val list: ArrayList<RespBank>) : RecyclerView.Adapter<BankAdapter.BankAdapterHolder>() {

    private var onItemClickCallback: BankAdapterCallback? = null
    private var selectedPosition = -1

    interface BankAdapterCallback{
        fun onBankAdapterClicked(bankLogo: String, bankName: String, bankId: Int)
    }

    inner class BankAdapterHolder(val binding: ItemBankBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: RespBank){
            item.apply {
                logo
                binding.tvName.text = bankName
            }

        }

        fun defaultSelect(){
            binding.tvName.setTextColor(Color.parseColor("#000000"))
        }

        fun selected(){
            binding.tvName.setTextColor(Color.parseColor("#801516"))

            // This runs on every bind of the selected row, not only on the tap, so any later
            // notifyDataSetChanged reports the same bank again. A null logo or name is sent as an
            // empty string, and a null id as 0.
            onItemClickCallback?.onBankAdapterClicked(list[adapterPosition].logo ?: "", list[adapterPosition].bankName ?: "", list[adapterPosition].id ?: 0)
        }
    }

    fun setOnItemClickCallback(adapterCallback: BankAdapterCallback){
        this.onItemClickCallback = adapterCallback
    }

    fun setData(list: List<RespBank>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankAdapterHolder {
        val binding = ItemBankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankAdapterHolder(binding)
    }

    override fun onBindViewHolder(holder: BankAdapterHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.bindData(list[position])

        if (selectedPosition == position) {
            holder.selected()
        } else {
            holder.defaultSelect()
        }

        holder.binding.root.setOnClickListener {
            // The position captured at bind time is stored; the full redraw then rebinds every
            // row, so exactly one row shows as selected.
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = list.size

}
