/*
 * Shows a mission's tasks as cards with an icon, title, tag, repeat count and HTML description,
 * and greys out and disables tasks already finished. The callback receives two kinds of events:
 * the submit button sends the task id from the list, and the see-detail link sends the raw
 * description. Rows come from the constructor's ArrayList, which setData refills in place with a
 * full redraw.
 */
package com.eldelin.looke.common.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.loadUrl
import com.eldelin.looke.data.model.missiontask.MissionTask
import com.eldelin.looke.databinding.ItemMissionTaskBinding
import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder

class MissionTaskAdapter(private val list: ArrayList<MissionTask>) :
    RecyclerView.Adapter<MissionTaskAdapter.MissionTaskAdapterHolder>() {
    private var onItemClickCallback: MissionTaskAdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionTaskAdapterHolder {
        val binding =
            ItemMissionTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MissionTaskAdapterHolder(binding)
    }

    override fun onBindViewHolder(holder: MissionTaskAdapterHolder, position: Int) {
        // Holders are not recycled because bindData only greys and disables finished tasks and
        // hides the see-detail link. It has no branch that undoes these changes for another row.
        holder.setIsRecyclable(false)
        holder.bindData(list[position])
    }

    override fun getItemCount() = list.size

    interface MissionTaskAdapterCallback {
        fun onMissionTaskAdapterClicked(id: Int)
        fun onSeeDetailClicked(desc: String)
    }

    fun setOnItemClickCallback(adapterCallback: MissionTaskAdapterCallback) {
        this.onItemClickCallback = adapterCallback
    }

    inner class MissionTaskAdapterHolder(val binding: ItemMissionTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindData(item: MissionTask) {
            binding.ivIcon.loadUrl(item.logoRes)
            binding.tvTitle.text = item.title
            binding.tvTag.text = item.titleTag
            binding.tvTotalTask.text = "${item.totalTask}x"
            val desc = item.desc
            // The description is parsed as HTML, so its tags show as formatting rather than as
            // literal text.
            binding.tvDesc.text = HtmlFormatter.formatHtml(
                HtmlFormatterBuilder().setHtml(
                    desc
                )
            )
            // Hide "see detail" when the description fits in fewer than 4 lines
            binding.tvDesc.post {
                // Posting defers the check until the TextView has been laid out, since lineCount
                // is 0 before layout. For example, three wrapped lines hide the link, while four
                // keep it.
                if (binding.tvDesc.lineCount < 4) binding.tvSeeDetail.gone()
            }

            // Finished tasks get a disabled button labelled Done Task, a tinted icon and grey
            // text. Unfinished tasks keep the layout's styling.
            if (item.isFinishTask) {
                binding.btnSubmit.isEnabled = false
                binding.btnSubmit.setBackgroundResource(R.drawable.retangle_stroke_gray_23)
                binding.btnSubmit.setTextColor(Color.parseColor("#989898"))
                binding.btnSubmit.text = "Done Task"
                binding.ivIcon.setColorFilter(
                    ContextCompat.getColor(
                        binding.ivIcon.context,
                        R.color.colorDisableView
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.tvTitle.setTextColor(Color.parseColor("#989898"))
                binding.tvTag.setTextColor(Color.parseColor("#989898"))
                binding.tvWordInstruction.setTextColor(Color.parseColor("#989898"))
                binding.tvTotalTask.setTextColor(Color.parseColor("#989898"))
                binding.tvDesc.setTextColor(Color.parseColor("#989898"))
            }

            binding.btnSubmit.setOnClickListener {
                // The id is looked up by the holder's current adapter position at click time, not
                // taken from the bound item.
                onItemClickCallback?.onMissionTaskAdapterClicked(list[adapterPosition].id)
            }

            binding.tvSeeDetail.setOnClickListener {
                // Sends the original HTML string, not the formatted text shown in the card.
                onItemClickCallback?.onSeeDetailClicked(desc)
            }
        }

    }

    fun setData(list: List<MissionTask>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
