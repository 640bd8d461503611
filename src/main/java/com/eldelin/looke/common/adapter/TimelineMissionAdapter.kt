/*
 * Shows a numbered vertical timeline of mission steps in a RecyclerView, styling each row from the
 * item's code, isActive and isDone values and from the statusJoined string given at construction.
 * The holder uses adapterPosition to hide the top connector on the first row and the bottom
 * connector on the last row, and to number rows from 1. Button taps go to the single
 * TimelineMissionAdapterCallback set through setOnItemClickCallback, and they do nothing while no
 * callback is set. setData replaces the list contents in place and redraws every row.
 */
package com.eldelin.looke.common.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.initDate
import com.eldelin.looke.data.model.mission.RespTimelineMission
import com.eldelin.looke.databinding.ItemTimelineMissionBinding

class TimelineMissionAdapter(private val list: ArrayList<RespTimelineMission>, private val statusJoined: String) :
    RecyclerView.Adapter<TimelineMissionAdapter.TimelineMissionAdapterHolder>() {

    /**
     * Null until setOnItemClickCallback is called, so the safe calls in the click listener skip
     * every action before then.
     */
    private var onItemClickCallback: TimelineMissionAdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineMissionAdapterHolder {
        val binding = ItemTimelineMissionBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
        return TimelineMissionAdapterHolder(binding)
    }

    override fun onBindViewHolder(holder: TimelineMissionAdapterHolder, position: Int) {
        // bindData only hides views and applies gray styling, and it never restores visibility or
        // default colors, so a reused holder could otherwise show another row's hidden lines or
        // grayed button.
        holder.setIsRecyclable(false)
        val data = list[position]
        holder.bindData(data)
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    inner class TimelineMissionAdapterHolder(val binding: ItemTimelineMissionBinding):RecyclerView.ViewHolder(binding.root){
        fun bindData(item: RespTimelineMission){
            // In a one-item list, position 0 is also lastIndex, so both connectors are hidden.
            if (adapterPosition == 0) {
                binding.lineTop.gone()
            }
            if (adapterPosition == list.lastIndex) {
                binding.lineBottom.gone()
            }
            var status = "-"
            // Code 5 always shows a fixed label, and every other code shows the server-provided
            // name.
            if (item.code == 5) {
                status = "Publish Konten"
            } else {
                status = item.name
            }

            binding.tvStatus.text = status

            // A null or empty date hides the date view, and any other value is converted from the
            // yyyy-MM-dd pattern to dd MMM yyyy.
            val date = item.date ?: ""
            if (date.isEmpty()) {
                binding.tvDate.gone()
            } else {
                val newDate = initDate("yyyy-MM-dd", "dd MMM yyyy", date)
                binding.tvDate.text = newDate
            }

            binding.tvDesc.text = item.description
            // The button label is chosen by the step code, and codes outside 1 to 5 show "-".
            binding.btnStatus.text = when (item.code) {
                1 -> {
                    "Cek Status"
                }
                2 -> {
                    "Isi Form Alamat"
                }
                3 -> {
                    "Konfirmasi"
                }
                4 -> {
                    "Submit"
                }
                5 -> {
                    "Konfirmasi Publish Konten"
                }
                else -> {
                    "-"
                }
            }

            // Position 0 is displayed as "1".
            binding.tvNumber.text = (adapterPosition + 1).toString()
            val active = item.isActive
            val done = item.isDone

            // A step that is neither done nor active is drawn entirely in light gray, including
            // both connectors and the number circle.
            if (done == 0 && active == 0) {
                binding.lineTop.setBackgroundColor(Color.parseColor("#cecece"))
                binding.lineBottom.setBackgroundColor(Color.parseColor("#cecece"))
                binding.tvNumber.setBackgroundResource(R.drawable.circle_light_gray)
                binding.tvStatus.setTextColor(Color.parseColor("#cecece"))
                binding.tvDate.setTextColor(Color.parseColor("#cecece"))
                binding.tvDesc.setTextColor(Color.parseColor("#cecece"))
                binding.btnStatus.setTextColor(Color.parseColor("#cecece"))
                binding.btnStatus.setBackgroundResource(R.drawable.retangle_stroke_gray_23)
            }

            // Only the active row keeps its button enabled. Every other row's button is grayed and
            // disabled, except the last row once statusJoined is "Done", where the button is
            // re-enabled and relabelled "Lihat Poin".
            if (active == 1) {
                binding.lineBottom.setBackgroundColor(Color.parseColor("#cecece"))
            } else {
                if (statusJoined == "Done" && adapterPosition == list.lastIndex) {
                    binding.btnStatus.isEnabled = true
                    binding.btnStatus.text = "Lihat Poin"
                } else {
                    binding.btnStatus.setTextColor(Color.parseColor("#cecece"))
                    binding.btnStatus.setBackgroundResource(R.drawable.retangle_stroke_gray_23)
                    binding.btnStatus.isEnabled = false
                }
            }

            // The Done-and-last-row case is checked first and reports statusJoined. Otherwise only
            // active rows dispatch, chosen by code, and an unknown code does nothing.
            binding.btnStatus.setOnClickListener {
                if (statusJoined == "Done" && adapterPosition == list.lastIndex) {
                    onItemClickCallback?.onDoneUpload(statusJoined)
                } else {
                    if (active == 1) {
                        when (item.code) {
                            1 -> {
                                onItemClickCallback?.onCekStatus()
                            }
                            2 -> {
                                onItemClickCallback?.onIsiAlamat()
                            }
                            3 -> {
                                onItemClickCallback?.onSudahDiterima()
                            }
                            4 -> {
                                onItemClickCallback?.onSubmitKonten()
                            }
                            5 -> {
                                onItemClickCallback?.onDoneUpload(statusJoined)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Has one callback for each step action that the button can trigger, and only onDoneUpload
     * receives the join status.
     */
    interface TimelineMissionAdapterCallback {
        fun onCekStatus()
        fun onIsiAlamat()
        fun onSudahDiterima()
        fun onSubmitKonten()
        fun onDoneUpload(statusJoined: String)
    }

    /**
     * Replaces any earlier callback, so only the most recent one receives taps.
     */
    fun setOnItemClickCallback(adapterCallback: TimelineMissionAdapterCallback) {
        this.onItemClickCallback = adapterCallback
    }

    /**
     * The adapter keeps the very ArrayList passed to its constructor, so clearing and refilling it
     * here also changes that list for whoever created the adapter.
     */
    fun setData(list: List<RespTimelineMission>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
