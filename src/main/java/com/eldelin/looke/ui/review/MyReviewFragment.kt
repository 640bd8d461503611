/*
 * Shows the signed-in user's own reviews in a list, with a shimmer placeholder until a result
 * arrives. onViewCreated reads the stored token, builds the adapter over the fragment's own list,
 * asks ReviewViewModel for the reviews and observes responseMyReview. onResult hides the
 * placeholder, then either refills that shared list or shows a message in the shimmer view.
 */
package com.eldelin.looke.ui.review

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.view.ShimmerStateView
import com.eldelin.looke.data.model.review.ReviewsResponse
import com.eldelin.looke.ui.review.adapter.RecyclerViewMyReview
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyReviewFragment : Fragment() {
    private var token: String = ""
    private val viewModelReview: ReviewViewModel by viewModel()
    private lateinit var adapterMyReview: RecyclerViewMyReview
    private val listReview: ArrayList<ReviewsResponse> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_my_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The token is read from the app's SharedPreferences helper under the key "token" and
        // passed unchanged to getMyReview.
        token = SharedPreferences(requireContext()).loadString("token")

        requireView().findViewById<ShimmerStateView>(R.id.shimmer_my_review)
            .setShimmerLayout(R.layout.shimmer_review, 5)
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_my_review).vertical()

        // The adapter holds a reference to listReview, so onResult changes that list in place. A
        // tap sends the review's variant, isreviewed set to true and the review itself, so
        // AddReviewActivity opens on an existing review.
        adapterMyReview = RecyclerViewMyReview(listReview) {
            val intent = Intent(requireActivity(), AddReviewActivity::class.java)
            intent.putExtra("variant", it.variant)
            intent.putExtra("isreviewed", true)
            intent.putExtra("user_Review", it)
            requireActivity().startActivity(intent)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview_my_review).apply {
            adapter = adapterMyReview
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The request starts before the observer is attached; LiveData still hands over its latest
        // value once the observer registers.
        viewModelReview.getMyReview(token)
        viewModelReview.responseMyReview.observe(viewLifecycleOwner) {
            onResult(it)
        }
    }

    private fun onResult(it: ResultState<List<ReviewsResponse>>) {
        // The placeholder is hidden for every state before the branch, including states that reach
        // the empty else.
        requireView().findViewById<ShimmerStateView>(R.id.shimmer_my_review).hideLoading()
        when (it) {
            is ResultState.HasData -> {
                // Clearing first makes a later emission replace the rows rather than append;
                // notifyDataSetChanged then redraws them all.
                listReview.clear()
                listReview.addAll(it.responseData)
                adapterMyReview.notifyDataSetChanged()
            }

            is ResultState.ErrorInformation -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_my_review)
                    .showMessage(it.message)
            }

            is ResultState.NoInternetConnection -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_my_review)
                    .showError(R.string.no_internet)
            }

            is ResultState.Error -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_my_review)
                    .showError(it.errorMessage)
            }

            is ResultState.Timeout -> {
                requireView().findViewById<ShimmerStateView>(R.id.shimmer_my_review)
                    .showError(it.errorMessage)
            }

            else -> {}
        }
    }

}
