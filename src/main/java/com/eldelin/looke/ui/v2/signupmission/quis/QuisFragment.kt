/*
 * Loads a questionnaire through QuizViewModel, lists its questions with one option choice each,
 * and on submit posts the chosen answers as a sticky SelectedQuizEvent. onCreateView reads the
 * token, saves this screen as the registration state, requests the quiz and wires the adapter.
 * resultRespQuiz fills the list and header once data arrives. The adapter callback appends each
 * pick to mSelectedQuestions and enables submit when every question has an answer. The submit
 * button sends the latest pick per question.
 */
package com.eldelin.looke.ui.v2.signupmission.quis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.QuizAdapter
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.loadUrl
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.event.SelectedQuizEvent
import com.eldelin.looke.data.model.quiz.RespQuiz
import com.eldelin.looke.data.model.quiz.SelectedQuestion
import com.eldelin.looke.databinding.FragmentQuisBinding
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder

class QuisFragment : BaseFragment() {

    private var _binding: FragmentQuisBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Stays 0 until a response arrives, and also when the response id is null.
     */
    private var mQuisionerId = 0
    private var mTotalQuiz = 0
    private var mQuiz = arrayListOf<RespQuiz.Detail>()
    private val quizViewModel: QuizViewModel by viewModel()
    private var token: String = ""

    private lateinit var quizAdapter: QuizAdapter
    /**
     * Append-only log of every click, so a re-answered question appears more than once; readers
     * deduplicate it and keep the newest entry.
     */
    private val mSelectedQuestions = arrayListOf<SelectedQuestion>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQuisBinding.inflate(inflater, container, false)
        this.token = SharedPreferences(requireContext()).loadString("token").toString()
        // Saves this fragment's marker under the key for the last registration fragment state.
        SharedPreferences(requireContext()).save("last_state_frag_regis", "frag_quisioner")

        // Observing before the adapter exists is fine: postValue delivers on the main thread after
        // this method returns, so quizAdapter is set by then.
        initObserveViewModel()
        loadData()
        initQuizAdapter()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAction()
    }

    private fun initAction() = with(binding) {
        btnSubmit.setOnClickListener {
            // Replaces the button with a progress indicator so the event is not posted again by
            // repeated taps.
            btnSubmit.gone()
            pbLoadingButton.visible()
            // Reversing before distinctBy keeps the newest pick per question: clicks [q1:A, q2:B,
            // q1:C] reverse to [q1:C, q2:B, q1:A] and reduce to [q1:C, q2:B]; being sticky, a
            // subscriber registered later still receives it.
            EventBus.getDefault().postSticky(SelectedQuizEvent(mQuisionerId, mSelectedQuestions.reversed().distinctBy { it.quizDetailId }, mTotalQuiz))
        }
    }

    private fun initObserveViewModel() {
        showLoading()
        quizViewModel.getQuiz(token)
        quizViewModel.respQuiz.observe(viewLifecycleOwner) {
            resultRespQuiz(it)
        }
    }

    private fun initQuizAdapter() {
        quizAdapter = QuizAdapter(mQuiz)
        binding.rvQuestion.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = quizAdapter
        }

        quizAdapter.setOnItemClickCallback(object : QuizAdapter.QuizAdapterCallback {
            override fun onQuizAdapterClicked(quizDetailId: Int, question: String, optionSelected: RespQuiz.Detail.Option) {
                mSelectedQuestions.add(SelectedQuestion(quizDetailId, question, optionSelected))
                val uniqueSelectedQuis = mSelectedQuestions.reversed().distinctBy { it.quizDetailId }
                // Counts distinct questions answered: with 3 questions and 2 answered the button
                // stays disabled, and re-answering one does not raise the count.
                binding.btnSubmit.isEnabled = uniqueSelectedQuis.size >= mTotalQuiz
            }
        })
    }

    private fun showLoading() = with(binding) {
        rvQuestion.gone()
        constraintBottom.gone()
        pbLoading.visible()
    }

    private fun hideLoading() = with(binding) {
        rvQuestion.visible()
        constraintBottom.visible()
        pbLoading.gone()
    }

    private fun resultRespQuiz(data: ResultState<RespQuiz>) {
        if (data is ResultState.HasData) {
            hideLoading()
            // Replaces the list the adapter was built with, so setData must follow to show the new
            // items.
            this.mQuiz = data.responseData.details as ArrayList<RespQuiz.Detail>
            quizAdapter.setData(mQuiz)

            // Derives the required answer count from the number of questions returned.
            this.mTotalQuiz = mQuiz.size
            binding.tvTotalQuestion.text = "Total ${mTotalQuiz} Questions"
            this.mQuisionerId = data.responseData.id ?: 0
            binding.tvTitle.text = data.responseData.title ?: ""
            // Renders the description as formatted HTML, with a null description treated as empty.
            binding.tvSubTitle.text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(data.responseData.description ?: ""))
            val image = data.responseData.image ?: ""
            // A missing or empty image URL hides the image view instead of loading it.
            if (image.isEmpty()) {
                binding.ivImage.gone()
            } else {
                binding.ivImage.loadUrl(image)
            }
        } else if (data is ResultState.ErrorInformation) {
            hideLoading()
            showSnackBar(data.message)
        } else if (data is ResultState.NoInternetConnection) {
            hideLoading()
            showSnackBar(getString(R.string.no_internet))
        } else if (data is ResultState.Error) {
            hideLoading()
            showSnackBar(getString(data.errorMessage))
        } else if (data is ResultState.Timeout) {
            hideLoading()
            showSnackBar(getString(data.errorMessage))
        }
    }

    private fun loadData() {

    }
}
