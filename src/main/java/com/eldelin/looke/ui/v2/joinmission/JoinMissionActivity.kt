/*
 * Shows one campaign's details and lets the user ask to join it. onCreate reads the token from
 * preferences and the campaign id from the intent, then requests the details while a full-screen
 * loader shows. Two LiveData observers pass the detail and join results to handlers that fill the
 * views, navigate, or show a snackbar. isLoadingContent picks which loader the show and hide
 * helpers toggle. isJoinResultShown survives recreation so that a join result delivered again does
 * not repeat its side effects.
 */
package com.eldelin.looke.ui.v2.joinmission

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.getCurrentDate
import com.eldelin.looke.common.util.getDayFromCalculateDate
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.initDate
import com.eldelin.looke.common.util.loadUrlWithCenterCrop
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.campaign.RespCampaignDetail
import com.eldelin.looke.databinding.ActivityJoinMissionBinding
import com.eldelin.looke.ui.main.MainActivity
import com.eldelin.looke.ui.v2.mission.MissionActivity
import com.eldelin.looke.ui.v2.timelinemission.TimelineMissionActivity

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder

class JoinMissionActivity : BaseActivity() {

  companion object {
    private const val EXTRA_ID = "extra_id"
    private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
    private const val EXTRA_IS_FROM_DEEPLINK = "extra_is_from_deeplink"
    private const val STATE_JOIN_RESULT_SHOWN = "state_join_result_shown"

    fun start(context: Context, isClearBackStack: Boolean, id: Int, isFromDeeplink: Boolean) {
      val intent = Intent(context, JoinMissionActivity::class.java).apply {
        putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
        putExtra(EXTRA_ID, id)
        putExtra(EXTRA_IS_FROM_DEEPLINK, isFromDeeplink)
        if (isClearBackStack) {
          // These flags are set only when clearing is asked for; with NEW_TASK, CLEAR_TASK makes
          // this screen the root of a fresh task, so no earlier screen stays behind it.
          flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
      }
      context.startActivity(intent)
    }
  }

  private lateinit var binding: ActivityJoinMissionBinding
  private var mIdCampaign = 0

  private val joinMissionViewModel: JoinMissionViewModel by viewModel()
  private var token = ""
  private var isLoadingContent = true
  private var mRegistrationDate = ""
  private var isJoinResultShown = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A new observer gets the last LiveData value again after recreation, so without this restore
    // a past join success would show its snackbar again and reopen MissionActivity.
    isJoinResultShown = savedInstanceState?.getBoolean(STATE_JOIN_RESULT_SHOWN, false) ?: false
    binding = ActivityJoinMissionBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The same token is sent with both the detail request and the join request.
    token = SharedPreferences(this).loadString("token").toString()

    loadBundleExtra()
    initObserveViewModel()
    initAction()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(STATE_JOIN_RESULT_SHOWN, isJoinResultShown)
  }

  private fun loadBundleExtra() {
    mIdCampaign = intent.getIntExtra(EXTRA_ID, 0)
    // isLoadingContent is still true at this point, so the whole content is hidden and the
    // full-screen loader is shown.
    showLoading(isLoadingContent)
    joinMissionViewModel.requestDetailCampaign(token, mIdCampaign)
  }

  private fun initObserveViewModel() {
    this.joinMissionViewModel.respCampaignDetail.observe(
      this,
      { result ->
        respCampaignDetail(result)
      }
    )

    this.joinMissionViewModel.respJoinMission.observe(
      this,
      { result ->
        respJoinMission(result)
      }
    )
  }

  private fun initAction() {
    binding.ivBack.bringToFront()
    binding.ivBack.setOnClickListener {
      onBackPressed()
    }
    binding.btnJoin.setOnClickListener {
      // Registration is closed once today is past the registration end date
      when (getDayFromCalculateDate(
        getCurrentDate("yyyy-MM-dd"),
        initDate("dd MMMM yyyy", "yyyy-MM-dd", mRegistrationDate),
        "yyyy-MM-dd"
      )) {
        in 1..Long.MAX_VALUE -> {
          // mRegistrationDate is kept in display form (dd MMMM yyyy), so it is converted back to
          // yyyy-MM-dd before the comparison. A result of 1 or more lands here, while 0 or less
          // falls through to the join request.
          showSnackBar("Register mission sudah ditutup")
        }
        else -> {
          // Once this is false, this call and every later show or hide call toggles the button
          // spinner instead of the whole content. That includes later detail results.
          isLoadingContent = false
          showLoading(isLoadingContent)
          joinMissionViewModel.requestJoinMission(token, mIdCampaign)
        }
      }
    }
  }

  override fun onBackPressed() {
    // A deep link may have opened this screen with nothing behind it, so back opens MainActivity
    // before finishing.
    if (intent.getBooleanExtra(EXTRA_IS_FROM_DEEPLINK, false)) {
      startActivity(Intent(this, MainActivity::class.java))
      finish()
    } else {
      finish()
    }
  }

  private fun respCampaignDetail(result: ResultState<RespCampaignDetail>) {
    when (result) {
      is ResultState.HasData -> {
        hideLoading(isLoadingContent)
        // Missing fields become an empty URL or "-", so the views never receive null.
        binding.ivImage.loadUrlWithCenterCrop(result.responseData.thumbnail.orEmpty())
        binding.tvSubTitle.text = result.responseData.title ?: "-"
        binding.tvDesc.text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(result.responseData.description ?: "-"))
        val registrationEndDate = result.responseData.registrationEndDate.orEmpty()
        mRegistrationDate = if (registrationEndDate.isNotEmpty()) {
          // The API date comes as yyyy-MM-dd and is reformatted for display. When it is absent,
          // the label and the join check both use "-".
          initDate("yyyy-MM-dd", "dd MMMM yyyy", registrationEndDate)
        } else {
          "-"
        }
        binding.tvDate.text = "Valid until $mRegistrationDate"
        "${result.responseData.point} Point".also { binding.tvTotalPoin.text = it }
        // The user's own points come from preferences, not from the campaign response.
        val getPoint = SharedPreferences(this).loadInt("point")
        "My Points : $getPoint".also { binding.tvMyPoin.text = it }

        // Only hasJoined == 1 is handled. It sends the user straight to the timeline and closes
        // this screen. Any other value leaves the join button enabled.
        when (result.responseData.hasJoined) {
          1 -> {
            binding.btnJoin.apply {
              text = "has joined"
              isEnabled = false
            }
            TimelineMissionActivity.start(this, false, mIdCampaign)
            finish()
          }
        }
      }
      is ResultState.ErrorInformation -> {
        hideLoading(isLoadingContent)
        showSnackBar(result.message)
      }
      is ResultState.NoInternetConnection -> {
        hideLoading(isLoadingContent)
        showSnackBar(getString(R.string.no_internet))
      }
      is ResultState.Error -> {
        hideLoading(isLoadingContent)
        showSnackBar(getString(result.errorMessage))
      }
      is ResultState.Timeout -> {
        hideLoading(isLoadingContent)
        showSnackBar(getString(result.errorMessage))
      }
      else -> Unit
    }
  }

  private fun respJoinMission(result: ResultState<String>) {
    when (result) {
      is ResultState.HasData -> {
        hideLoading(isLoadingContent)
        // On a repeated delivery this skips the snackbar and the navigation. The button is still
        // set to its waiting state, so the view stays correct after recreation.
        if (!isJoinResultShown) showSnackBar(result.responseData)
        binding.btnJoin.apply {
          text = "waiting approval"
          isEnabled = false
        }
        if (!isJoinResultShown) MissionActivity.start(this, false)
        // This is set after the first handling, and it is saved in onSaveInstanceState.
        isJoinResultShown = true
      }
      is ResultState.ErrorInformation -> {
        hideLoading(isLoadingContent)
        showSnackBar(result.message)
      }
      is ResultState.NoInternetConnection -> {
        hideLoading(isLoadingContent)
        showSnackBar(getString(R.string.no_internet))
      }
      is ResultState.Error -> {
        hideLoading(isLoadingContent)
        showSnackBar(getString(result.errorMessage))
      }
      is ResultState.Timeout -> {
        hideLoading(isLoadingContent)
        showSnackBar(getString(result.errorMessage))
      }
      else -> Unit
    }
  }

  /**
   * true swaps the whole content for the full-screen loader, and false swaps only the join button
   * for its spinner. Each hideLoading call must pass the same value as its matching showLoading
   * call to undo it.
   */
  private fun showLoading(isLoadingContent: Boolean) {
    when (isLoadingContent) {
      true -> {
        binding.content.gone()
        binding.pbLoading.visible()
      }
      false -> {
        binding.btnJoin.gone()
        binding.pbLoadingButton.visible()
      }
    }
  }

  /**
   * This mirrors showLoading. Both result handlers call it before any other step, so the loader is
   * cleared on success and on every error kind.
   */
  private fun hideLoading(isLoadingContent: Boolean) {
    when (isLoadingContent) {
      true -> {
        binding.content.visible()
        binding.pbLoading.gone()
      }
      false -> {
        binding.btnJoin.visible()
        binding.pbLoadingButton.gone()
      }
    }
  }
}
