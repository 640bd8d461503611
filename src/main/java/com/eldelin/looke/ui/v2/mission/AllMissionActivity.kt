/*
 * Shows every campaign in a vertical list and opens the join screen for a tapped one. On create it
 * reads the saved token and asks MissionViewModel for the campaigns while a progress bar is shown.
 * It then renders whatever ResultState respCampaign emits: data replaces the adapter's list, and
 * each failure kind hides the progress bar and shows a snackbar. Item taps come back through
 * AllMissionAdapterCallback, which this activity implements.
 */
package com.eldelin.looke.ui.v2.mission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.AllMissionAdapter
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.databinding.ActivityAllMissionBinding
import com.eldelin.looke.ui.v2.joinmission.JoinMissionActivity
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllMissionActivity : BaseActivity(), AllMissionAdapter.AllMissionAdapterCallback {

    private lateinit var binding: ActivityAllMissionBinding
    private val missionViewModel: MissionViewModel by viewModel()

    private var mAllMissions: ArrayList<RespCampaign.Campaign> = arrayListOf()
    private lateinit var allMissionAdapter: AllMissionAdapter

    private var token = ""

    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"

        /**
         * With isClearBackStack true, CLEAR_TASK together with NEW_TASK wipes the existing task so
         * this screen becomes its only activity; with false it is pushed on top of the current
         * stack.
         */
        fun start(context: Context, isClearBackStack: Boolean) {
            val starter = Intent(context, AllMissionActivity::class.java)
            starter.putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
            if (isClearBackStack) starter.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllMissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The token must be read before initObserveViewModel, which sends it with the campaign
        // request.
        token = SharedPreferences(this).loadString("token").toString()

        loadBundleExtra()
        // The adapter is created after this call yet is ready when the observer runs, because
        // LiveData delivers only once the activity is started, after onCreate has returned.
        initObserveViewModel()
        initAllMissionAdapter()
        initAction()
    }

    private fun initObserveViewModel() {
        showLoading()
        missionViewModel.getCampaigns(token)

        missionViewModel.respCampaign.observe(this, { resultRespAllMission(it) })
    }

    private fun initAction() {
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun initAllMissionAdapter() {
        allMissionAdapter = AllMissionAdapter(mAllMissions)
        binding.rvMission.apply {
            layoutManager = LinearLayoutManager(this@AllMissionActivity)
            adapter = allMissionAdapter
        }
        allMissionAdapter.setOnItemClickCallback(this)
    }

    private fun showLoading() {
        binding.rvMission.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.rvMission.visible()
        binding.pbLoading.gone()
    }

    private fun resultRespAllMission(result: ResultState<RespCampaign>) {
        if (result is ResultState.HasData) {
            hideLoading()
            // The list field is replaced rather than filled, and setData hands the new list to the
            // adapter.
            mAllMissions = result.responseData.rows as ArrayList<RespCampaign.Campaign>
            allMissionAdapter.setData(mAllMissions)
        } else if (result is ResultState.ErrorInformation) {
            hideLoading()
            showSnackBar(result.message)
        } else if (result is ResultState.NoInternetConnection) {
            hideLoading()
            showSnackBar(getString(R.string.no_internet))
        } else if (result is ResultState.Error) {
            hideLoading()
            showSnackBar(getString(result.errorMessage))
        } else if (result is ResultState.Timeout) {
            hideLoading()
            showSnackBar(getString(result.errorMessage))
        }
    }

    /**
     * Called by the adapter with the tapped campaign's id, which is forwarded to
     * JoinMissionActivity.
     */
    override fun onDetail(id: Int) {
        JoinMissionActivity.start(this, false, id, false)
    }

    private fun loadBundleExtra() {

    }
}
