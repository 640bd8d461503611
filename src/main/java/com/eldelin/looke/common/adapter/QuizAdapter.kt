/*
 * Lists quiz questions, each with its number, its text, an optional image and a nested
 * QuisAnswerAdapter for its options. Every bind builds a new child adapter, laid out as a vertical
 * list when all options are text and as a two-column grid otherwise. A choice made in the child is
 * passed up with the question's id and text, read from this adapter's list at the holder's
 * position, so the caller receives the question id, the question and the option together. setData
 * replaces the list in place and rebinds all rows.
 */
package com.eldelin.looke.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.loadUrl
import com.eldelin.looke.data.model.quiz.RespQuiz
import com.eldelin.looke.databinding.ItemQuistionerBinding

class QuizAdapter(
    private val list: ArrayList<RespQuiz.Detail>
) : RecyclerView.Adapter<QuizAdapter.QuizAdapterHolder>() {

    interface QuizAdapterCallback {
        fun onQuizAdapterClicked(
            quizDetailId: Int,
            question: String,
            optionSelected: RespQuiz.Detail.Option
        )
    }

    private var onItemClickCallback: QuizAdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizAdapterHolder {
        val view = ItemQuistionerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return QuizAdapterHolder(view)
    }

    override fun onBindViewHolder(holder: QuizAdapterHolder, position: Int) {
        holder.setIsRecyclable(false)
        val item = list[position]
        holder.bindData(item)
    }

    override fun getItemCount(): Int = list.size

    fun setOnItemClickCallback(adapterCallback: QuizAdapterCallback) {
        onItemClickCallback = adapterCallback
    }

    fun setData(list: List<RespQuiz.Detail>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class QuizAdapterHolder(val binding: ItemQuistionerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: RespQuiz.Detail) {
            binding.apply {
                // The shown number is the position plus one, so position 0 shows "1".
                tvNumber.text = (adapterPosition + 1).toString()
                tvQuestion.text = item.question
                val image = item.image
                // A question without an image hides the image view.
                if (image == null) {
                    binding.ivImage.gone()
                } else {
                    binding.ivImage.loadUrl(image)
                }

                val options = item.options

                // One entry is added per option whose type is "text"; only the count is used
                // afterwards.
                val dataListText = arrayListOf<Boolean>()
                options?.map {
                    if (it?.type == "text") {
                        dataListText.add(true)
                    }
                }

                // isAllText is true when the text count equals the option count: four options with
                // three of them text gives 3 against 4 and a grid. Null options give 0 against 0,
                // so an empty list is laid out vertically.
                initQuizAnswerAdapter(
                    (options ?: arrayListOf<RespQuiz.Detail.Option>()) as ArrayList<RespQuiz.Detail.Option>,
                    dataListText.size == (options?.size ?: 0)
                )

            }
        }

        private fun initQuizAnswerAdapter(
            optionList: ArrayList<RespQuiz.Detail.Option>,
            isAllText: Boolean
        ) {
            val quisAnswerAdapter = QuisAnswerAdapter(optionList)

            if (isAllText) {
                binding.rvAnswers.layoutManager = LinearLayoutManager(binding.rvAnswers.context)
                binding.rvAnswers.adapter = quisAnswerAdapter
            } else {
                binding.rvAnswers.layoutManager = GridLayoutManager(binding.rvAnswers.context, 2)
                binding.rvAnswers.adapter = quisAnswerAdapter
            }

            // The child reports its checked option here, and this holder adds the question data
            // before forwarding it to the outer callback.
            quisAnswerAdapter.setOnItemClickCallback(object :
                QuisAnswerAdapter.QuisAnswerAdapterCallback {
                override fun onQuisAnswerAdapterClicked(
                    optionSelected: RespQuiz.Detail.Option
                ) {
                    // A missing id is sent as 0 and a missing question as an empty string.
                    val id = list[adapterPosition].id ?: 0
                    val question = list[adapterPosition].question ?: ""
                    onItemClickCallback?.onQuizAdapterClicked(id, question, optionSelected)
                }
            })
        }
    }
}
