/*
 * Presents the reviews of one product variant, passed in the intent under "variant", and lets the
 * user add or edit their own review. onCreate fills the header from the variant, calls
 * getReviewByProduct and checkReview, and observerData routes responseReview, responseCheckReview
 * and stateProduct to their handlers. resultCheckReview stores isReviewed and userReviewed, which
 * the add-review click handler set in setContentView reads later. calculateReview sums the
 * variant's reviews to count recommendations shown beside the server's reviewer count.
 */
package com.eldelin.looke.ui.review

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.model.review.DetailReviewResponse
import com.eldelin.looke.data.model.review.ReviewsResponse
import com.eldelin.looke.ui.review.adapter.PageListReview
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewActivity : BaseActivity() {
    private val viewModel: ReviewViewModel by viewModel()
    private var variant: Variant? = null
    /**
     * calculateReview adds to totalRecomend and totalRating; nothing in this class sets them back
     * to zero.
     */
    private var totalRecomend = 0
    private var totalReviewed = 0
    private var totalRating: Int = 0
    private var ratingCount = 0f
    /**
     * Both start as "not reviewed" and are set from the checkReview result; the add-review text
     * reads them when tapped.
     */
    private var isReviewed = false
    private var userReviewed: ReviewsResponse? = null
    private lateinit var adapterReview: PageListReview
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review)
        setSupportActionBar(findViewById(R.id.mainToolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
        }
        variant = intent?.getParcelableExtra("variant")
        // setHeaderContent creates adapterReview, which must exist before the responseReview
        // observer receives data.
        setHeaderContent()

        // A null variant or slug becomes the text "null" here and in checkReview below.
        viewModel.getReviewByProduct(variant?.slug.toString())

        val token = SharedPreferences(this).loadString("token")
        viewModel.checkReview(token, variant?.slug.toString())

        observerData()
    }

    private fun observerData() {
        // responseReview is nullable; when it is null no list observer is attached.
        viewModel.responseReview?.observe(this) {
            adapterReview.submitList(it)
        }

        viewModel.responseCheckReview.observe(this) {
            resultCheckReview(it)
        }

        viewModel.stateProduct.observe(this) {
            // This resolves to the private overload below that takes a ResultState, not to the
            // Activity method that sets a layout.
            setContentView(it)
        }
    }

    private fun setHeaderContent() {
        // Loads the second photo URL. A null variant, a null list or a missing second photo
        // becomes the text "null".
        findViewById<AppCompatImageView>(R.id.image_product).load(
            variant?.photoUrls?.getOrNull(1).toString()
        )
        findViewById<AppCompatTextView>(R.id.text_product_name).text = variant?.product?.name
        findViewById<AppCompatTextView>(R.id.text_product_name_detail).text = variant?.name

        adapterReview = PageListReview()

        // The button appears once the scroll offset passes 1800 pixels (1801 shows it, 1800 hides
        // it) and scrolls to the top of the review list when tapped.
        findViewById<NestedScrollView>(R.id.nestedscroll).setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 1800)
                findViewById<AppCompatButton>(R.id.scrollUp).visible()
            else
                findViewById<AppCompatButton>(R.id.scrollUp).gone()
        }
        findViewById<AppCompatButton>(R.id.scrollUp).setOnClickListener {
            findViewById<NestedScrollView>(R.id.nestedscroll).smoothScrollTo(
                0,
                findViewById<RecyclerView>(R.id.recyclerview_review).top
            )
        }

        val layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.recyclerview_review).apply {
            adapter = adapterReview
            this.layoutManager = layoutManager
        }
    }

    private fun resultCheckReview(it: ResultState<BaseResponse<String>>) {
        when (it) {
            is ResultState.HasData -> {
                // The label switches between the edit and add strings. The review is stored only
                // when isReviewed is true, so otherwise userReviewed keeps its earlier value.
                isReviewed = it.responseData.isReviewed
                if (isReviewed) {
                    userReviewed = it.responseData.review
                    findViewById<AppCompatTextView>(R.id.text_add_review).text =
                        getString(R.string.edit_review)
                } else {
                    findViewById<AppCompatTextView>(R.id.text_add_review).text =
                        getString(R.string.add_to_review)
                }
            }

            is ResultState.ErrorInformation -> {
                showSnackBar(it.message)
            }

            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }

            is ResultState.Error -> {
                // errorMessage is a string resource id, resolved with getString before the
                // snackbar.
                showSnackBar(getString(it.errorMessage))
            }

            is ResultState.Timeout -> {
                showSnackBar(getString(it.errorMessage))
            }

            else -> {}
        }
    }

    private fun setContentView(it: ResultState<DetailReviewResponse>) {
        when (it) {
            is ResultState.HasData -> {
                findViewById<AppCompatTextView>(R.id.text_rating_count).text =
                    it.responseData.averageStars.toString()
                calculateReview()
                findViewById<AppCompatTextView>(R.id.text_total_reviewed).text =
                    getString(
                        R.string.dummy_reviewed,
                        totalRecomend.toString(),
                        it.responseData.reviewerCount.toString()
                    )

                // The listener is set only after summary data arrives and reads isReviewed and
                // userReviewed at tap time, so it uses the latest check result; finish() then
                // closes this screen.
                findViewById<AppCompatTextView>(R.id.text_add_review).setOnClickListener {
                    val intent = Intent(this, AddReviewActivity::class.java).apply {
                        putExtra("variant", variant)
                        putExtra("isreviewed", isReviewed)
                        if (isReviewed)
                            putExtra("user_Review", userReviewed)
                    }
                    startActivity(intent)
                    finish()
                }
            }

            is ResultState.ErrorInformation -> {
                showSnackBar(it.message)
            }

            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }

            is ResultState.Error -> {
                showSnackBar(getString(it.errorMessage))
            }

            is ResultState.Timeout -> {
                showSnackBar(getString(it.errorMessage))
            }

            else -> {}
        }
    }

    /**
     * Totals come from the reviews inside the intent's variant, not from the fetched list.
     * Example: stars 5, 3, 4 with recommendations true, false, true give totalRating 12,
     * totalRecomend 2, ratingCount 4.0 and totalReviewed 3. An empty list gives 0f / 0, which is
     * NaN; a null variant or list leaves every total unchanged.
     */
    private fun calculateReview() {
        variant?.reviews?.let {
            for (review in it) {
                totalRating += review.star
                if (review.isRecommended)
                    totalRecomend++
            }
            ratingCount = totalRating.toFloat() / it.size
            totalReviewed = it.size
        }
    }

    /**
     * The toolbar's up arrow acts as the back button; returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
