/*
 * Builds the reviews tab of a product page from a Variant passed in the fragment arguments.
 * onViewCreated reads the Variant, then setViewContent runs calculateReview to total stars and
 * recommendations before filling the summary texts. It then hands the reviews to a
 * RecyclerViewReview adapter. Tapping the see-more text opens ReviewActivity with the same
 * Variant.
 */
package com.eldelin.looke.ui.detailProduct.tabView

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.model.review.ReviewsResponse
import com.eldelin.looke.ui.detailProduct.adapter.RecyclerViewReview
import com.eldelin.looke.ui.review.ReviewActivity

class ReviewProductFragment : BaseFragment() {
    /**
     * Backing list handed to the adapter, refilled in place by setViewContent.
     */
    private var listReview: ArrayList<ReviewsResponse> = arrayListOf()
    private lateinit var adapterReview: RecyclerViewReview
    private var variant: Variant? = null
    /**
     * Counters written by calculateReview. They keep their old values, zero at first, when the
     * variant has no review list.
     */
    private var totalRating = 0
    private var totalRecomend = 0
    private var ratingCount = 0f
    private var totalReviewed = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_review_product, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setViewContent, which reads variant for every text and for the review
        // list.
        arguments?.let { variant = it.getParcelable("variant") }
        setViewContent()
        view.findViewById<AppCompatTextView>(R.id.text_see_more_review).setOnClickListener {
            // The Variant is forwarded under the same "variant" key, so ReviewActivity receives
            // the whole product data.
            val intent = Intent(requireActivity(), ReviewActivity::class.java)
            intent.putExtra("variant", variant)
            requireActivity().startActivity(intent)
        }
    }

    private fun setViewContent() {
        // Runs first so totalRecomend and totalReviewed are current when the summary text is
        // formatted below.
        calculateReview()
        view?.findViewById<AppCompatTextView>(R.id.text_rating_count)?.text = variant?.averageStars.toString()
        // Format arguments are the recommended count, then the total. For example, three reviews
        // with two recommended give "2" and "3".
        view?.findViewById<AppCompatTextView>(R.id.text_total_reviewed)?.text = getString(R.string.dummy_reviewed, totalRecomend.toString(), totalReviewed.toString())
        adapterReview = RecyclerViewReview(listReview)
        view?.findViewById<RecyclerView>(R.id.recyclerview_review)?.adapter = adapterReview
        // With a null variant the adapter stays empty and visibilities are left as the layout
        // defines them.
        variant?.let { variant ->
            if (variant.reviews.isNullOrEmpty()) {
                view?.findViewById<RecyclerView>(R.id.recyclerview_review)?.visibility = View.GONE
                view?.findViewById<AppCompatTextView>(R.id.text_see_more_review)?.visibility = View.GONE
            } else {
                view?.findViewById<RecyclerView>(R.id.recyclerview_review)?.visibility = View.VISIBLE
                variant.reviews?.let {
                    // "See more" is only offered when there are more than five reviews
                    if (it.size > 5) {
                        view?.findViewById<AppCompatTextView>(R.id.text_see_more_review)?.visibility = View.VISIBLE

                    }
                    // Clearing and refilling the list the adapter was built with, then notifying,
                    // shows exactly the current reviews without duplicates.
                    listReview.clear()
                    listReview.addAll(it)
                    adapterReview.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Sums star over all reviews and counts those marked isRecommended. The totals are reset
     * first, so a repeat call does not add on top of earlier results.
     */
    private fun calculateReview() {
        variant?.reviews?.let {
            totalRating = 0
            totalRecomend = 0
            for (item in it) {
                totalRating += item.star
                if (item.isRecommended) {
                    totalRecomend++
                }
            }
            // Float division. For example, stars 5, 4 and 3 give 12 / 3 = 4.0. An empty list gives
            // 0f / 0, which is NaN.
            ratingCount = totalRating.toFloat() /  it.size
            totalReviewed =  it.size
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(variant: Variant): ReviewProductFragment {
            val fragment = ReviewProductFragment()
            val bundle = Bundle()
            bundle.putParcelable("variant", variant)
            fragment.arguments = bundle
            return fragment
        }
    }

}
