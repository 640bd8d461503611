/*
 * Shows the reward screen: the user's point progress, up to four rewards, a referral banner that
 * opens a share sheet, a point/reward history pager, and an optional horizontal mission list.
 * onViewCreated starts one coroutine on the view lifecycle. Once the fragment is created, it reads
 * the stored level id and builds the reward adapter, tabs, LiveData observers and mission adapter.
 * Once resumed, getData asks RewardViewModel for the banner, rewards, points and, for approved
 * users, campaigns. Results come back through the observers into handlers that branch on the
 * ResultState subtype to fill views or report errors. Because both blocks run in order in the same
 * coroutine, adapters and observers exist before any request is made.
 */
package com.eldelin.looke.ui.reward

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.MissionAdapter
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.loadUrlWithCenterCrop
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.data.model.home.ReferalBanner
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.reward.PointProgress
import com.eldelin.looke.data.model.reward.Reward
import com.eldelin.looke.ui.reward.adapter.OnRecyclerviewRewardClick
import com.eldelin.looke.ui.reward.adapter.RecyclerViewReward
import com.eldelin.looke.ui.reward.adapter.ViewPagerTabHistory
import com.eldelin.looke.ui.v2.joinmission.JoinMissionActivity
import com.eldelin.looke.ui.v2.mission.AllMissionActivity
import com.eldelin.looke.ui.v2.mission.MissionActivity
import com.eldelin.looke.ui.v2.reedempoint.ReedemPointActivity

import kotlinx.android.synthetic.main.fragment_reward.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardFragment : BaseFragment(), OnRecyclerviewRewardClick,MissionAdapter.MissionAdapterCallback {
    /**
     * Assigned inside whenCreated; resultReward calls notifyDataSetChanged on it, so it must be
     * initialised before reward data arrives.
     */
    private lateinit var adapterReward: RecyclerViewReward
    private lateinit var viewPagerAdapter : ViewPagerTabHistory
    private val rewardViewModel: RewardViewModel by viewModel()
    /**
     * Pixel width of one tab, computed in the posted runnable in setUpTab. It stays 0 until the
     * tabs are laid out, so a scroll callback before then keeps the indicator at margin 0.
     */
    private var indicatorWidth = 0
    /**
     * Backing list handed to RecyclerViewReward; resultReward clears and refills this same
     * instance, then notifies the adapter.
     */
    val listReward = ArrayList<Reward>()
    /**
     * Loaded from the "level_id" preference and sent as the levelId query value in getPoint.
     */
    var levelID = 0
    /**
     * The initial empty list given to MissionAdapter; resultRespCampaign later replaces the
     * reference and passes the new list through setData.
     */
    private var mCampaigns = ArrayList<RespCampaign.Campaign>()
    private lateinit var missionAdapter: MissionAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A placeholder of 4 horizontal items stays visible until resultReward hides it.
        shimmer_reward?.setShimmerLayout(R.layout.shimmer_reward, 4)
        shimmer_reward?.horizonal()
        shimmer_reward?.showLoading()
        // Runs on the main dispatcher because every step touches views. It is scoped to
        // viewLifecycleOwner, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            this@RewardFragment.whenCreated {
                delay(80)
                levelID = SharedPreferences(requireContext()).loadInt("level_id")
                // set up recylerview reward
                adapterReward = RecyclerViewReward(listReward,this@RewardFragment)
                recyclerview_reward?.adapter = adapterReward
                recyclerview_reward?.isNestedScrollingEnabled = false
                // set up tab layout
                setUpTab()
                // setUp observer
                observerData()
                initMissionAdapter()
            }
            // whenResumed runs its block once per coroutine, so data is fetched once per view
            // creation and not again on every later resume.
            this@RewardFragment.whenResumed {
                delay(100)
                getData()
            }
        }


        // Parses the stored "user" JSON into ProfileResponse. Only a phone-verified user opens the
        // redeem screen; anyone else gets a dialog that leads to profile editing.
        tvWordTukarkanPoin.setOnClickListener {
            val response = Gson().fromJson(
                activity?.let { SharedPreferences(it).loadString("user") },
                ProfileResponse::class.java
            )
            // Comparing with true treats a null isPhoneVerified as unverified.
            if (response.isPhoneVerified == true){
                activity?.let { ReedemPointActivity.start(it,false)  }
            }else{
                showAlertVerification(response)
            }
        }

        tvSeeMoreMission.setOnClickListener {
            activity?.let { MissionActivity.start(it,false) }

        }

        tvSeeMore.setOnClickListener {
            activity?.let { AllMissionActivity.start(it,false)  }
        }
    }



    /**
     * Fires three requests every time and the campaign request only when the stored status
     * matches. Responses arrive through the observers registered in observerData.
     */
    private fun getData() {
        rewardViewModel.getReferalBanner()
        // get reward data
        val token = SharedPreferences(requireContext()).loadString("token")
        rewardViewModel.getReward(token)
        // get point data
        val queryData = HashMap<String,String>()
        // The level is sent as a string, for example level 3 becomes "3".
        queryData["levelId"] = "$levelID"
        rewardViewModel.getPoint(token,queryData)

        // Only the exact status "approve" loads campaigns. Otherwise the whole mission section is
        // hidden: title, both see-more links and the list.
        if (SharedPreferences(requireContext()).loadString("status_goddess_gang").toString() == "approve"){
            rewardViewModel.getCampaigns(token.toString(), 5, 1)
        }else{
            tvWordMission.gone()
            tvSeeMoreMission.gone()
            rvMission.gone()
            tvSeeMore.gone()
        }
        SharedPreferences(requireContext()).loadString("status_goddess_gang")

    }

    private fun setUpTab() {
        viewPagerAdapter = ViewPagerTabHistory(childFragmentManager)
        // Page order fixes the positions: "point" is position 0 and "reward" is position 1. The
        // indicator drawable choice below relies on that.
        viewPagerAdapter.addFragment("point")
        viewPagerAdapter.addFragment("reward")
        viewpager_history.adapter = viewPagerAdapter
        tabHistory.setupWithViewPager(viewpager_history)
        setHasOptionsMenu(true)

        // size the indicator to one tab's width once the tabs are laid out
        if (tabHistory != null) {
            // Posting defers the measurement until the tab layout has a real width. For example, a
            // 720 px wide layout with 2 tabs gives an indicatorWidth of 360.
            tabHistory.post {
                val tabWidth: Int = tabHistory.width
                indicatorWidth = tabWidth / tabHistory.tabCount
                val indicatorParams =
                    indicator.layoutParams as FrameLayout.LayoutParams
                indicatorParams.width = indicatorWidth
                indicator.layoutParams = indicatorParams
            }
        }
        // Moves a single indicator view under the tabs as the pager is dragged, instead of using
        // the tab layout's own indicator.
        viewpager_history.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // During a drag, position is the left-hand page. Dragging from page 0 toward 1
                // keeps the left drawable until page 1 fully takes over.
                if (position == 0){
                    indicator.setBackgroundResource(R.drawable.tab_history_left)
                }else{
                    indicator.setBackgroundResource(R.drawable.tab_history_right)

                }
                val params = indicator.layoutParams as FrameLayout.LayoutParams
                // The margin tracks the swipe fraction. With indicatorWidth 360, position 0 and
                // offset 0.5, the margin is 180; settled on page 1, it is 360.
                val left = indicatorWidth * (position.toFloat() + positionOffset)
                params.leftMargin = left.toInt()
                indicator.layoutParams = params
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

            }

        })
        see_more.setOnClickListener {
            findNavController().navigate(RewardFragmentDirections.actionRewardFragmentToDetailListRewardFragment())
        }
        background_banner_referal.setOnClickListener {
            shareReferal()
        }

    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view. They are registered
     * before getData so that no response is missed.
     */
    fun observerData(){
        rewardViewModel.responseReward.observe(viewLifecycleOwner){result -> resultReward(result) }
        rewardViewModel.responsePoint.observe(viewLifecycleOwner){result -> resultPoint(result) }
        rewardViewModel.responseReferalBanner.observe (viewLifecycleOwner){ result -> responseReferalBanner(result) }
        rewardViewModel.respCampaign.observe(viewLifecycleOwner){ result -> resultRespCampaign(result) }
    }

    private fun responseReferalBanner(result: ResultState<ReferalBanner>) {
        if (result is ResultState.HasData) {
            // Only the first banner is used. An empty banner list leaves the views as laid out.
            if (result.responseData.banner.isNotEmpty()) {
                background_banner_referal.loadUrlWithCenterCrop(result.responseData.banner[0].image)
                text_title_referal.text = result.responseData.banner[0].title
            }

        } else if (result is ResultState.ErrorInformation) {
            showSnackBar(result.message)
        } else if (result is ResultState.NoInternetConnection) {
            showSnackBar(getString(R.string.no_internet))
        } else if (result is ResultState.Error) {
            showSnackBar(getString(result.errorMessage))
        } else if (result is ResultState.Timeout) {
            showSnackBar(getString(result.errorMessage))
        }
    }

    private fun resultReward(result: ResultState<List<Reward>>) {
        if (result is ResultState.HasData) {
            shimmer_reward.hideLoading()
            shimmer_reward.showHasData()
            recyclerview_reward.visible()
            // Clearing first means a repeated result replaces the shown rewards instead of
            // appending to them.
            listReward.clear()
                if (result.responseData.isNullOrEmpty()){
                    shimmer_reward.gone()
                    see_more.gone()
                    reward_banner.visible()
                }else {
                    // get only 4 first item
                    if (result.responseData.size > 4) {
                        for (i in 0..3) {
                            listReward.add(result.responseData[i]) //reward
                        }
                        see_more.visible()
                    }else{
                        listReward.addAll(result.responseData) //reward
                        see_more.visible()
                    }

                    adapterReward.notifyDataSetChanged()
                }

        } else if (result is ResultState.ErrorInformation) {
            shimmer_reward.hideLoading()
           shimmer_reward.gone()
            see_more.gone()
            reward_banner.visible()
        } else if (result is ResultState.NoInternetConnection) {
            shimmer_reward.hideLoading()
            shimmer_reward.showError(R.string.no_internet)

        } else if (result is ResultState.Error) {
            shimmer_reward.hideLoading()
            shimmer_reward.showError(result.errorMessage)
        } else if (result is ResultState.Timeout) {
            shimmer_reward.hideLoading()
            shimmer_reward.showError(result.errorMessage)
        }
    }

    /**
     * Stores the current point total under "point" and fills the labels and progress bar. For
     * example, 120 points with a level max of 500 fills the bar to 24%.
     */
    private fun resultPoint(result: ResultState<PointProgress>) {
        if (result is ResultState.HasData) {
            val point = result.responseData.currentPoint
            Log.e("point reward","$point point")
            SharedPreferences(requireContext()).save("point",point)
            text_cureent_point.text = point.toString()
            val nextPoint = result.responseData.nextRewardCostPoint
            // The max is set before the progress, because ProgressBar clamps progress to the
            // current max.
            progressBar_point.max = result.responseData.currentLevelMaxPoint
            text_complete_point.text = result.responseData.currentLevelMaxPoint.toString()
            text_next_point_reward.text = nextPoint.toString()
            progressBar_point.progress = point

        } else if (result is ResultState.ErrorInformation) {
            showSnackBar(result.message)
        } else if (result is ResultState.NoInternetConnection) {
            showSnackBar(getString(R.string.no_internet))
        } else if (result is ResultState.Error) {
            showSnackBar(getString(result.errorMessage))
        } else if (result is ResultState.Timeout) {
            showSnackBar(getString(result.errorMessage))
        }
    }

    private fun resultRespCampaign(result: ResultState<RespCampaign>) {
        if (result is ResultState.HasData) {
            // The adapter keeps its old list until setData passes it this new one.
            mCampaigns = result.responseData.rows as ArrayList<RespCampaign.Campaign>
            // An empty result shows the empty-mission text and hides the see-all link, leaving the
            // adapter untouched.
            if (mCampaigns.isEmpty()){
                tvEmptyMission.visible()
                tvSeeMore.gone()
            }else{
                missionAdapter.setData(mCampaigns)
            }
        }else if (result is ResultState.ErrorInformation) {
            showSnackBar(result.message)
        } else
            if (result is ResultState.NoInternetConnection) {
                showSnackBar(getString(R.string.no_internet))
            } else if (result is ResultState.Error){
                showSnackBar(getString(result.errorMessage))
            }else if (result is ResultState.Timeout){
                showSnackBar(getString(result.errorMessage))
            }
    }
    /**
     * Builds a plain-text ACTION_SEND intent with a fixed message and opens the system chooser.
     * Nothing user-specific is added to the text.
     */
    private fun shareReferal() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "Coba produk Looké Cosmetics secara gratis langsung dari HP mu.\n" +
                        "Download Aplikasi dan dapatkan 25 poin dengan menggunakan refferal ID dibawah saat registrasi.\n" +
                        "\n" +
                        "Link download : https://play.google.com/store/apps/details?id=com.eldelin.looke&hl=en_US\n"
            )
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, "Share To")
        startActivity(shareIntent)
    }

    /**
     * Called only because setUpTab calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_reward,menu)
    }

    /**
     * The info item navigates to the info screen, but the method still returns the superclass
     * result rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actioInfo){
            findNavController().navigate(RewardFragmentDirections.actionRewardFragmentToInfoFragment())
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lays the missions out horizontally and routes item clicks back to onDetail in this fragment.
     */
    private fun initMissionAdapter() {
        missionAdapter = MissionAdapter(mCampaigns)
        rvMission.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = missionAdapter
        }
        missionAdapter.setOnItemClickCallback(this)
    }

    /**
     * Opens the join-mission screen for the clicked mission id, doing nothing if the fragment is
     * detached from its activity.
     */
    override fun onDetail(missionId: Int) {
        activity?.let {
            JoinMissionActivity.start(it, false, missionId, false)
        }
    }

    override fun onRewardClick(idReward: Int, isRedeemed: Boolean) {
        // The navigation argument takes an Int, so isRedeemed is mapped to 1 for true and 0 for
        // false.
        findNavController().navigate(RewardFragmentDirections.actionRewardFragmentToDetailRewardFragment(idReward, if (isRedeemed)1 else 0))
    }
    /**
     * The dialog cannot be dismissed by tapping outside it. OK opens profile editing with the
     * parsed profile, and cancel only closes the dialog.
     */
    private fun showAlertVerification(args:ProfileResponse) {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setMessage(getString(R.string.please_verification_phone_number))
            .setPositiveButton("OK") { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
                findNavController().navigate(RewardFragmentDirections.actionRewardFragmentToEditProfileFragment(args))
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
            }
        val alert = dialogBuilder.create()
        alert.show()

    }



}
