/*
 * Shows one campaign's mission timeline and sends each timeline step's action to the screen that
 * handles it. The campaign detail request runs first. Its success stores the thumbnail, shipment
 * instructions and join status, then requests the timeline. The timeline result builds a new
 * adapter with that join status. Each adapter callback starts another activity without clearing
 * the back stack, and onResume requests detail and timeline again when the user returns. A
 * successful publish confirmation also reloads the timeline.
 */
package com.eldelin.looke.ui.v2.timelinemission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.TimelineMissionAdapter
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.loadUrlWithCenterCrop
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.campaign.RespCampaignDetail
import com.eldelin.looke.data.model.mission.RespTimelineMission
import com.eldelin.looke.databinding.ActivityTimelineMissionBinding
import com.eldelin.looke.ui.v2.timelinemission.finishtask.FinishTaskMissionActivity
import com.eldelin.looke.ui.v2.timelinemission.listtask.ListTaskMissionActivity
import com.eldelin.looke.ui.v2.timelinemission.submitaddress.SubmitAddressActivity
import com.eldelin.looke.ui.v2.timelinemission.waiting.WaitingStatusActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TimelineMissionActivity : BaseActivity(), TimelineMissionAdapter.TimelineMissionAdapterCallback {

    /**
     * Lazy, so the Koin view model lookup happens on first use, inside loadBundleExtra, after the
     * binding is set.
     */
    private val timelineViewModel by lazy { getViewModel<TimelineViewModel>() }

    private lateinit var binding: ActivityTimelineMissionBinding

    private lateinit var timelineMissionAdapter: TimelineMissionAdapter
    /**
     * Null until a detail response arrives; onDoneUpload then falls back to an empty thumbnail and
     * title and 0 points.
     */
    private var respCampaignDetail: RespCampaignDetail? = null

    private var token = ""
    /**
     * Passed into each new adapter. A timeline response that arrives before any detail response
     * gets an empty string here, or the value from an earlier load.
     */
    private var mStatusJoinedCampaign = ""
    private var mShipmentInstruction = ""
    /**
     * Stays 0 when the launching intent has no id extra, and that 0 is then sent in every request.
     */
    private var mIdCampaign = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineMissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before loadBundleExtra, which sends this token with the first detail request.
        token = SharedPreferences(this).loadString("token").toString()
        loadBundleExtra()
        initObserveViewModel()
        initTimelineMissionAdapter()
        initAction()
    }

    private fun loadBundleExtra() {
        mIdCampaign = intent.getIntExtra(EXTRA_ID, 0)
        showLoading()
        timelineViewModel.requestDetailCampaign(token, mIdCampaign)
    }

    private fun initObserveViewModel() {
        // Each observer sends its ResultState to a handler with the same shape: HasData does the
        // work, each error kind hides loading and shows a snackbar, and any other state is
        // ignored, so the spinner stays up.
        timelineViewModel.getRespCampaignDetail().observe(this) {
            respCampaignDetail(it)
        }
        timelineViewModel.getRespTimelineMission().observe(this) {
            respTimelineMission(it)
        }
        timelineViewModel.getRespConfirmPublishContent().observe(this) {
            respConfirmPublishContent(it)
        }
    }

    private fun initTimelineMissionAdapter() {
        // An empty placeholder so the list has a layout and adapter before data arrives;
        // respTimelineMission replaces the whole adapter rather than updating this one.
        timelineMissionAdapter = TimelineMissionAdapter(arrayListOf(), "")
        binding.rvTimeline.layoutManager = LinearLayoutManager(this)
        binding.rvTimeline.adapter = timelineMissionAdapter
        timelineMissionAdapter.setOnItemClickCallback(this)
    }

    private fun initAction() {
        binding.ivBack.bringToFront()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun respCampaignDetail(it: ResultState<RespCampaignDetail>?) {
        when (it) {
            is ResultState.HasData -> {
                hideLoading()
                // Saved for onDoneUpload, which reads the thumbnail, title and point from it.
                respCampaignDetail = it.responseData
                val image = it.responseData.thumbnail ?: ""
                binding.ivImage.loadUrlWithCenterCrop(image)
                mShipmentInstruction = it.responseData.shipmentIntructions ?: ""
                // Set before the timeline request below, so that request's result builds its
                // adapter with this campaign's join status.
                mStatusJoinedCampaign = it.responseData.statusJoinedCampaign ?: ""
                // The timeline is requested only after detail succeeds; a failed detail load
                // leaves the list as it was.
                timelineViewModel.requestTimelineMission(token, mIdCampaign)
            }
            is ResultState.ErrorInformation -> {
                hideLoading()
                showSnackBar(it.message)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading()
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                hideLoading()
                showSnackBar(getString(it.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading()
                showSnackBar(getString(it.errorMessage))
            }
            else -> {}
        }
    }

    private fun respTimelineMission(it: ResultState<List<RespTimelineMission>>?) {
        when (it) {
            is ResultState.HasData -> {
                hideLoading()
                timelineMissionAdapter = TimelineMissionAdapter(
                    it.responseData as ArrayList<RespTimelineMission>,
                    mStatusJoinedCampaign
                )
                binding.rvTimeline.adapter = timelineMissionAdapter
                timelineMissionAdapter.notifyDataSetChanged()
                // The callback must be set on each new adapter, otherwise taps on the rebuilt list
                // would reach no handler.
                timelineMissionAdapter.setOnItemClickCallback(this)
            }
            is ResultState.ErrorInformation -> {
                hideLoading()
                showSnackBar(it.message)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading()
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                hideLoading()
                showSnackBar(getString(it.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading()
                showSnackBar(getString(it.errorMessage))
            }
            else -> {}
        }
    }

    private fun respConfirmPublishContent(it: ResultState<String>?) {
        when (it) {
            is ResultState.HasData -> {
                hideLoading()
                // The success payload is a message string from the server, shown as it is.
                showSnackBar(it.responseData)
                // Reloads the timeline so the steps show the confirmed publish state.
                timelineViewModel.requestTimelineMission(token, mIdCampaign)
            }
            is ResultState.ErrorInformation -> {
                hideLoading()
                showSnackBar(it.message)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading()
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                hideLoading()
                showSnackBar(getString(it.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading()
                showSnackBar(getString(it.errorMessage))
            }
            else -> {}
        }
    }

    /**
     * The content and the progress bar are always toggled in opposite directions, so only one of
     * them is visible.
     */
    private fun showLoading() {
        binding.content.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.content.visible()
        binding.pbLoading.gone()
    }

    /**
     * This and the three handlers below open their screens with clear-back-stack false, so this
     * activity stays underneath and onResume refreshes it on return. The two WaitingStatusActivity
     * calls differ only in their status key.
     */
    override fun onCekStatus() {
        WaitingStatusActivity.start(
            this,
            false,
            "mission_status_waiting",
            mIdCampaign
        )
    }

    override fun onIsiAlamat() {
        // Sends the shipment instructions from the last detail response, or an empty string if
        // none has arrived.
        SubmitAddressActivity.start(this, false, mIdCampaign, mShipmentInstruction)
    }

    override fun onSudahDiterima() {
        WaitingStatusActivity.start(
            this,
            false,
            "mission_status_sent",
            mIdCampaign
        )
    }

    override fun onSubmitKonten() {
        ListTaskMissionActivity.start(this, false, mIdCampaign)
    }

    override fun onDoneUpload(statusJoined: String) {
        // An exact, case-sensitive match; any other status asks the server to confirm publication,
        // and its result goes to respConfirmPublishContent.
        if (statusJoined == "Done") {
            FinishTaskMissionActivity.start(
                this,
                false,
                respCampaignDetail?.thumbnail ?: "",
                respCampaignDetail?.title ?: "",
                respCampaignDetail?.point ?: 0
            )
        } else {
            timelineViewModel.requestConfirmPublishContent(token, mIdCampaign)
        }
    }

    /**
     * Runs after onCreate as well, so on first launch the detail is requested twice. The timeline
     * is requested both here and again when each detail request succeeds.
     */
    override fun onResume() {
        showLoading()
        timelineViewModel.requestDetailCampaign(token, mIdCampaign)
        timelineViewModel.requestTimelineMission(token, mIdCampaign)
        super.onResume()
    }

    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        private const val EXTRA_ID = "extra_id"

        /**
         * With isClearBackStack true, NEW_TASK together with CLEAR_TASK removes the existing task,
         * so this screen becomes its root. Otherwise it is pushed on the current stack.
         */
        fun start(context: Context, isClearBackStack: Boolean, id: Int) {
            val intent = Intent(context, TimelineMissionActivity::class.java)
            intent.putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
            intent.putExtra(EXTRA_ID, id)
            if (isClearBackStack) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }
}
