/*
 * Shows the current user's mission history as a list. onCreate reads the stored token, asks
 * MissionViewModel for the missions and observes its LiveData. resultRespMyMission then switches
 * between the progress bar, the list, an empty-state text and a snackbar, depending on the
 * ResultState it receives. Item taps come back through the adapter callback and open
 * TimelineMissionActivity for that mission id. The companion start function launches this screen,
 * and can make it the only activity in a fresh task.
 */
package com.eldelin.looke.ui.v2.mission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.HistoryMissionAdapter
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.mission.RespMyMission
import com.eldelin.looke.databinding.ActivityMissionBinding
import com.eldelin.looke.ui.v2.timelinemission.TimelineMissionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MissionActivity : BaseActivity(), HistoryMissionAdapter.HistoryMissionAdapterCallback {

    private lateinit var binding: ActivityMissionBinding
    private val missionViewModel by viewModel<MissionViewModel>()

    private lateinit var historyMissionAdapter: HistoryMissionAdapter
    private var mMyMissions: ArrayList<RespMyMission.Mission> = arrayListOf()

    private var token: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The token is read once here, before initObserveViewModel, because the request made there
        // needs it.
        token = SharedPreferences(this).loadString("token").toString()

        loadBundleExtra()
        initObserveViewModel()
        initHistoryMissionAdapter()
        initAction()
    }

    private fun initObserveViewModel(){
        // The list stays hidden behind the progress bar until a result arrives; each branch of
        // resultRespMyMission calls hideLoading to undo this.
        showLoading()

        missionViewModel.getMyMission(token, null, null)
        // The request starts before the observer is attached. LiveData keeps the last posted value
        // and hands it to an observer when it starts observing, so the result is not lost.
        missionViewModel.respMyMission.observe(this, { resultRespMyMission(it) })
    }

    private fun initAction(){
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun initHistoryMissionAdapter(){
        // The adapter is built with the initial empty list; later results reach it through
        // setData, not through this reference.
        historyMissionAdapter = HistoryMissionAdapter(mMyMissions)
        binding.rvMission.layoutManager = LinearLayoutManager(this)
        binding.rvMission.adapter = historyMissionAdapter
        historyMissionAdapter.setOnItemClickCallback(this)
    }

    private fun resultRespMyMission(result: ResultState<List<RespMyMission.Mission>>){
        when (result) {
            is ResultState.HasData -> {
                // hideLoading makes the list visible. In the empty case the list has to be hidden
                // again after this call, with the empty text shown in its place.
                hideLoading()
                // Replacing the field does not change what the adapter shows until setData is
                // called with the new list.
                mMyMissions = result.responseData as ArrayList<RespMyMission.Mission>
                if (mMyMissions.isNotEmpty()!!){
                    historyMissionAdapter.setData(mMyMissions)
                }else{
                    binding.tvEmptyMission.visible()
                    binding.rvMission.gone()
                }
            }
            is ResultState.ErrorInformation -> {
                hideLoading()
                showSnackBar(result.message!!)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading()
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                hideLoading()
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading()
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    private fun showLoading() {
        binding.rvMission.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.rvMission.visible()
        binding.pbLoading.gone()
    }

    override fun onDetail(id: Int) {
        // Passing false opens the timeline screen on top of this one, so back returns here.
        TimelineMissionActivity.start(this, false, id)
    }

    override fun onMessage(message: String) {
        showSnackBar(message)
    }

    /**
     *  Purpose         : Start activity and using Bundle Extra
     */
    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"

        fun start(
            context: Context,
            isClearBackStack: Boolean
        ) {
            val intent = Intent(context, MissionActivity::class.java)
            intent.putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)

            if (isClearBackStack) {
                // NEW_TASK together with CLEAR_TASK empties the existing task before this activity
                // starts, so it becomes the task's only activity and earlier screens cannot be
                // reached with back.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     *  Purpose         : Load parameters from Bundle Extra
     */
    private fun loadBundleExtra() {
    }
}
