/*
 * Lets the user stored in preferences write a new review for one product variant, or edit an
 * earlier one, and send it through ReviewViewModel. onCreate reads the saved profile and token and
 * takes the variant from the intent. When "isreviewed" is set it also takes the earlier review and
 * prefills the form. setContent fills the product header and requests the terms link, then
 * setAction wires the form. A combined flow of three input checks enables the submit button, and
 * each click builds a ReviewRequest and calls updateReview or addReview. The responseAddReview
 * result hides the progress view and either goes back to ReviewActivity or shows the error.
 */
package com.eldelin.looke.ui.review

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.load
import com.eldelin.looke.data.model.label.RespLabel
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.model.review.ReviewRequest
import com.eldelin.looke.data.model.review.ReviewsResponse
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.prirozo.corbind.view.clicks
import ru.prirozo.corbind.widget.ratingChangeEvents
import ru.prirozo.corbind.widget.textChanges

class AddReviewActivity : BaseActivity() {

    private val viewModel: ReviewViewModel by viewModel()
    private lateinit var profileResponse: ProfileResponse
    private var variant: Variant? = null
    private var userReview: ReviewsResponse? = null
    private val gson = Gson()
    private var token = ""
    private var isReviewed = false
    /**
     * Set to 1 when the yes radio button is checked and 0 otherwise; it is recomputed on every
     * submit click and sent as an Int in ReviewRequest.
     */
    private var isRecomended = 1
    /**
     * Stays empty until the terms request returns data, so btnTerms shows "Invalid URL" until
     * then.
     */
    private var mTermsUrl = ""
    private var ratingReview = 0f
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_review)
        setSupportActionBar(findViewById<Toolbar>(R.id.mainToolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
        }
        // profileResponse is lateinit and assigned here from the JSON saved under "user";
        // setContent and the submit handler read it, so this must run before both.
        profileResponse =
            gson.fromJson(SharedPreferences(this).loadString("user"), ProfileResponse::class.java)
        token = SharedPreferences(this).loadString("token").toString()
        variant = intent?.getParcelableExtra("variant")
        isReviewed = intent.getBooleanExtra("isreviewed", false)
        // In edit mode the title changes and the form is prefilled before setAction subscribes to
        // the inputs.
        if (isReviewed) {
            findViewById<AppCompatTextView>(R.id.text_toolbar).text =
                getString(R.string.edit_review)
            userReview = intent.getParcelableExtra("user_Review")
            setPreviousReview()
        }
        setContent()
        setAction()
    }

    private fun setPreviousReview() {
        userReview?.let {
            findViewById<AppCompatEditText>(R.id.ed_review).setText(it.content)
            findViewById<AppCompatEditText>(R.id.ed_summary).setText(it.summary)
            // The stored star count is an integer and is converted to Float for the rating bar.
            findViewById<AppCompatRatingBar>(R.id.rating_review).rating = it.star.toFloat()
            // The checked radio button is read back on submit to rebuild the recommendation flag.
            if (it.isRecommended) findViewById<RadioGroup>(R.id.radionGroup).check(R.id.radio_yes)
            else findViewById<RadioGroup>(R.id.radionGroup).check(R.id.radio_no)
        }

    }

    private fun setContent() {
        findViewById<AppCompatImageView>(R.id.image_product).load(variant?.listPhotoUrl.toString())
        findViewById<AppCompatTextView>(R.id.text_product_name).text = variant?.product?.name
        findViewById<AppCompatTextView>(R.id.text_product_name_detail).text = variant?.name
        findViewById<AppCompatTextView>(R.id.text_name).text = profileResponse.fullName

        findViewById<AppCompatTextView>(R.id.text_skin_type).text =
            getString(R.string.jenis_kulit_kombinasi, profileResponse.skinType?.name ?: "-")
        // The result reaches respTerms through the observer below, which fills mTermsUrl.
        viewModel.requestTermsCondition(token)
        viewModel.respTermsCondition.observe(this) {
            respTerms(it)
        }
        findViewById<AppCompatButton>(R.id.btnTerms).setOnClickListener {
            // isValidUrl rejects the initial empty string, so the link opens only after a valid
            // URL has arrived.
            if (URLUtil.isValidUrl(mTermsUrl)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(mTermsUrl)
                startActivity(intent)
            } else {
                showSnackBar("Invalid URL")
            }
        }
    }

    private fun setAction() {
        // Each text change maps to whether the trimmed text is non-empty; for example "   " gives
        // false and puts the required-field error on the field.
        val edReview = findViewById<AppCompatEditText>(R.id.ed_review).textChanges()
            .map { it.trim().isNotEmpty() }
            .onEach { if (!it) findViewById<AppCompatEditText>(R.id.ed_review).error = "Kolom ini wajib diisi!" }

        // Emits only when the checkbox is tapped, mapped to its checked state after that tap.
        val cbAgree = findViewById<AppCompatCheckBox>(R.id.checkbox_agree).clicks()
            .map { findViewById<AppCompatCheckBox>(R.id.checkbox_agree).isChecked }
        // Requires at least one full star, so a rating of 0.5 counts as not given.
        val rating = findViewById<AppCompatRatingBar>(R.id.rating_review).ratingChangeEvents()
            .map { findViewById<AppCompatRatingBar>(R.id.rating_review).rating >= 1 }
        // Submit is enabled only when the review is filled, terms are agreed and a rating is given
        combine(edReview, cbAgree, rating) { review, agree, rating ->
            (review && agree && rating)
        }.onEach {
            // combine emits only after each of the three flows has emitted once, so until then the
            // button keeps its current enabled state.
            findViewById<AppCompatButton>(R.id.btn_submit).isEnabled = it
        }.launchIn(this)
        findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener { onBackPressed() }
        findViewById<AppCompatButton>(R.id.btn_submit).clicks().onEach {
            // Compares the checked id with radio_yes; radio_no or no selection at all (-1) gives
            // 0.
            isRecomended =
                if (findViewById<RadioGroup>(R.id.radionGroup).checkedRadioButtonId == findViewById<AppCompatRadioButton>(
                        R.id.radio_yes
                    ).id
                ) 1 else 0
            // The float rating is truncated by toInt, so 3.5 stars is sent as 3.
            val data = ReviewRequest(
                profileResponse.fullName,
                findViewById<AppCompatRatingBar>(R.id.rating_review).rating.toInt(),
                findViewById<AppCompatEditText>(R.id.ed_summary).text.toString(),
                findViewById<AppCompatEditText>(R.id.ed_review).text.toString(),
                isRecomended,
                1,
                profileResponse.id,
            )
            // Shown here and hidden again by the responseAddReview observer whatever the result
            // is.
            findViewById<View>(R.id.loading_progress).visibility = View.VISIBLE

            // Edit mode sends userReview's id as a string along with the variant slug, and new
            // reviews send only the slug.
            if (isReviewed) {
                viewModel.updateReview(
                    token,
                    variant?.slug.toString(),
                    userReview?.id.toString(),
                    data
                )
            } else viewModel.addReview(token, variant?.slug.toString(), data)
        }.launchIn(this)

        // Both addReview and updateReview report through this one LiveData.
        viewModel.responseAddReview.observe(this) {
            findViewById<View>(R.id.loading_progress).visibility = View.GONE
            when (it) {
                is ResultState.HasData -> {
                    Toast.makeText(this, it.responseData, Toast.LENGTH_SHORT).show()
                    // On success the server message is shown as a toast and onBackPressed returns
                    // to the review list.
                    onBackPressed()
                }
                is ResultState.ErrorInformation -> showSnackBar(it.message)
                is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
                is ResultState.Error -> showSnackBar(getString(it.errorMessage))
                is ResultState.Timeout -> showSnackBar(getString(it.errorMessage))
            }
        }
    }

    /**
     * The toolbar up arrow follows the same path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Opens a new ReviewActivity for the same variant, then finishes this screen, so every way
        // back lands on the review list.
        val intent = Intent(this, ReviewActivity::class.java)
        intent.putExtra("variant", variant)
        startActivity(intent)
        finish()
        super.onBackPressed()
    }

    private fun respTerms(result: ResultState<RespLabel>) {
        when (result) {
            is ResultState.HasData -> {
                // The label's text is used as the terms URL, and orEmpty turns a missing label or
                // text into "".
                mTermsUrl = result.responseData?.text.orEmpty()
            }
            is ResultState.ErrorInformation -> showSnackBar(result.message)
            is ResultState.NoInternetConnection -> showSnackBar(getString(R.string.no_internet))
            is ResultState.Error -> showSnackBar(getString(result.errorMessage))
            is ResultState.Timeout -> showSnackBar(getString(result.errorMessage))
        }

    }
}
