/*
 * Shows the answer options of one quiz question as single-choice radio rows, each either text or a
 * circular image loaded from the option's label. A tap stores that row's position in
 * selectedPosition and rebinds every row through notifyDataSetChanged. On rebind only the matching
 * row is checked, and binding that checked row is what reports its option to the registered
 * callback, so the callback must be set before a tap for the choice to reach it.
 */
package com.eldelin.looke.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.common.util.loadUrlWithCircle
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.quiz.RespQuiz
import com.eldelin.looke.databinding.ItemQuisAnswerTextBinding

class QuisAnswerAdapter(
    private val list: ArrayList<RespQuiz.Detail.Option>
) : RecyclerView.Adapter<QuisAnswerAdapter.QuisAnswerAdapterHolder>() {

    interface QuisAnswerAdapterCallback {
        fun onQuisAnswerAdapterClicked(optionSelected: RespQuiz.Detail.Option)
    }

    private var onItemClickCallback: QuisAnswerAdapterCallback? = null
    /**
     * -1 means nothing is chosen yet, so no row is checked on the first bind and no callback
     * fires.
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuisAnswerAdapterHolder {
        val view = ItemQuisAnswerTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return QuisAnswerAdapterHolder(view)
    }

    override fun onBindViewHolder(holder: QuisAnswerAdapterHolder, position: Int) {
        holder.setIsRecyclable(false)
        val item = list[position]
        holder.bindData(item)
        if (selectedPosition == position) {
            holder.selected()
        } else {
            holder.defaultSelect()
        }
        holder.binding.rbAnswer.setOnClickListener {
            // The position comes from this bind; tapping the third row stores 2, every row
            // rebinds, and only row 2 ends up checked.
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = list.size

    fun setOnItemClickCallback(adapterCallback: QuisAnswerAdapterCallback) {
        onItemClickCallback = adapterCallback
    }

    /**
     * The list is changed in place and selectedPosition is kept, so the same index stays checked
     * in the new data.
     */
    fun setData(list: ArrayList<RespQuiz.Detail.Option>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class QuisAnswerAdapterHolder(val binding: ItemQuisAnswerTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: RespQuiz.Detail.Option) {
            val type = item.type
            val label = item.label
            // Types other than "text" and "image" leave the row as inflated.
            if (type == "text") {
                binding.rbAnswer.text = label
            } else if (type == "image") {
                binding.rbAnswer.text = ""
                binding.ivImage.visible()
                binding.ivImage.loadUrlWithCircle(label ?: "")

            }
        }

        fun defaultSelect() {
            binding.rbAnswer.isChecked = false
        }

        /**
         * This runs during binding, so the callback fires on every rebind of the checked row, with
         * the option looked up by adapterPosition.
         */
        fun selected() {
            binding.rbAnswer.isChecked = true
            onItemClickCallback?.let {
                val item = list[adapterPosition]
                it.onQuisAnswerAdapterClicked(item)
            }
        }
    }
}
