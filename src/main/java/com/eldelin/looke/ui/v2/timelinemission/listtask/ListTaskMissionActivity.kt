/*
 * Shows a campaign's cover image and its list of social-media tasks, and opens either a submission
 * screen or an instruction dialog from a tapped task. onCreate reads the stored token and the
 * campaign id, registers an observer for the view model's campaign-detail result, then sets up the
 * adapter and the back button. Each result either fills the cover and the task list or shows a
 * snackbar. populateMissionTask turns up to four platform blocks of the detail into rows with
 * numeric ids 1 to 4, and onMissionTaskAdapterClicked maps those ids back to task type strings.
 * The detail is requested again on every onResume, so the list refreshes after returning from a
 * submission.
 */
package com.eldelin.looke.ui.v2.timelinemission.listtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.MissionTaskAdapter
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.loadUrlWithCenterCrop
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.campaign.RespCampaignDetail
import com.eldelin.looke.data.model.missiontask.MissionTask
import com.eldelin.looke.databinding.ActivityListTaskMissionBinding
import com.eldelin.looke.ui.v2.bottomdialog.text.DialogText
import com.eldelin.looke.ui.v2.timelinemission.TimelineViewModel
import com.eldelin.looke.ui.v2.timelinemission.listtask.submit.SubmitTaskMissionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListTaskMissionActivity : BaseActivity(), MissionTaskAdapter.MissionTaskAdapterCallback {

    companion object {
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        /**
         * With isClearBackStack true, the flags clear the existing task, so this screen becomes
         * the only activity in a new task.
         */
        fun start(context: Context, isClearBackStack: Boolean, id : Int){
            val intent = Intent(context, ListTaskMissionActivity::class.java)
            intent.putExtra(EXTRA_IS_CLEAR_BACK_STACK,isClearBackStack)
            intent.putExtra(EXTRA_ID,id)
            if (isClearBackStack) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityListTaskMissionBinding
    /**
     * Stays 0 when the launching intent carries no EXTRA_ID.
     */
    private var mIdCampaign = 0
    private var token = ""
    private val timelineViewModel by viewModel<TimelineViewModel>()

    private lateinit var missionTaskAdapter: MissionTaskAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListTaskMissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read once here and reused by every detail request in this screen.
        token = SharedPreferences(this).loadString("token").toString()
        // Must run before initObserveViewModel, because that request sends mIdCampaign.
        loadBundleExtra()
        initObserveViewModel()
        // respCampaignDetail writes into missionTaskAdapter, so the adapter must exist before any
        // result reaches the observer.
        initMissionTaskAdapter()
        initAction()
    }

    private fun loadBundleExtra(){
        mIdCampaign = intent.getIntExtra(EXTRA_ID,0)
    }

    private fun initObserveViewModel() {
        showLoading()
        // onResume also sends this request, so opening the screen asks for the detail twice.
        timelineViewModel.requestDetailCampaign(token, mIdCampaign)
        timelineViewModel.getRespCampaignDetail().observe(this, {
            respCampaignDetail(it)
        })
    }

    private fun initAction(){
        // Draws the back icon above any views that overlap it in the layout.
        binding.ivBack.bringToFront()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initMissionTaskAdapter() {
        missionTaskAdapter = MissionTaskAdapter(arrayListOf())
        binding.rvTask.layoutManager = LinearLayoutManager(this)
        binding.rvTask.adapter = missionTaskAdapter
        missionTaskAdapter.setOnItemClickCallback(this)
    }

    /**
     * Every branch hides the loading state, and only HasData changes the content. ErrorInformation
     * shows its message text directly, while Error and Timeout carry string resource ids that are
     * resolved with getString.
     */
    private fun respCampaignDetail(result: ResultState<RespCampaignDetail>) {
        when (result) {
            is ResultState.HasData -> {
                hideLoading()
                // A missing thumbnail is passed on as an empty URL instead of null.
                val imageCover = result.responseData.thumbnail ?: ""
                binding.ivImage.loadUrlWithCenterCrop(imageCover)
                populateMissionTask(result.responseData)
            }
            is ResultState.ErrorInformation -> {
                hideLoading()
                showSnackBar(result.message)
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

    /**
     * Hides the whole content while the progress bar shows. hideLoading reverses both.
     */
    private fun showLoading(){
        binding.content.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading(){
        binding.content.visible()
        binding.pbLoading.gone()
    }

    /**
     * Rows are always added in the order TikTok, Instagram, YouTube, Facebook. A platform whose
     * block is null or whose content is empty is left out, so the list holds between zero and four
     * rows.
     */
    private fun populateMissionTask(respCampaignDetail: RespCampaignDetail){
        val listMissionTask = arrayListOf<MissionTask>()
        // tiktok
        val tiktokMention = respCampaignDetail.tiktokTask?.mention ?: ""
        val tiktokHastag = respCampaignDetail.tiktokTask?.hastag ?: ""
        val tiktokInstruction = respCampaignDetail.tiktokTask?.content ?: ""
        val tiktokValue = respCampaignDetail.tiktokTask?.counter ?: 0
        // Each part gets a bullet prefix only when it is present. For example, hastag "promo" with
        // an empty mention gives the title "TikTok • #promo " with a trailing space.
        val tiktokStringHastag = if(tiktokHastag.isEmpty()) "" else "\u2022 #$tiktokHastag"
        val tiktokStringMention = if(tiktokMention.isEmpty()) "" else "\u2022 @$tiktokMention"
        // The task is listed only when its content is non-empty and is not exactly the string
        // "<p><br></p>". The submitted flag is true only when hasSubmited equals 1, so a null
        // block or any other value counts as not submitted.
        if(tiktokInstruction.isNotEmpty() && tiktokInstruction != "<p><br></p>"){
            listMissionTask.add(
                MissionTask(
                    1,
                    R.drawable.ic_tiktok_outline,
                    "TikTok",
                    "TikTok $tiktokStringHastag $tiktokStringMention",
                    tiktokValue,
                    tiktokInstruction,
                    respCampaignDetail.tiktokTask?.hasSubmited == 1
                )
            )
        }

        // instagram
        val instagramMention = respCampaignDetail.instagramTask?.mention ?: ""
        val instagramHastag = respCampaignDetail.instagramTask?.hastag ?: ""
        val instagramInstruction = respCampaignDetail.instagramTask?.content ?: ""
        val instagramValue = respCampaignDetail.instagramTask?.counter ?: 0
        val instagramStringHastag = if(instagramHastag.isEmpty()) "" else "\u2022 #$instagramHastag"
        val instagramStringMention = if(instagramMention.isEmpty()) "" else "\u2022 @$instagramMention"
        if(instagramInstruction.isNotEmpty() && instagramInstruction != "<p><br></p>") {
            listMissionTask.add(
                MissionTask(
                    2,
                    R.drawable.ic_instagram_outline,
                    "Instagram",
                    "Instagram $instagramStringHastag $instagramStringMention",
                    instagramValue,
                    instagramInstruction,
                    respCampaignDetail.instagramTask?.hasSubmited == 1
                )
            )
        }

        // youtube
        val youtubeMention = respCampaignDetail.youtubeTask?.mention ?: ""
        val youtubeHastag = respCampaignDetail.youtubeTask?.hastag ?: ""
        val youtubeInstruction = respCampaignDetail.youtubeTask?.content ?: ""
        val youtubeValue = respCampaignDetail.youtubeTask?.counter ?: 0
        val youtubeStringHastag = if(youtubeHastag.isEmpty()) "" else "\u2022 #$youtubeHastag"
        val youtubeStringMention = if(youtubeMention.isEmpty()) "" else "\u2022 @$youtubeMention"
        if(youtubeInstruction.isNotEmpty() && youtubeInstruction != "<p><br></p>") {
            listMissionTask.add(
                MissionTask(
                    3,
                    R.drawable.ic_youtube_outline,
                    "Youtube",
                    "Youtube $youtubeStringHastag $youtubeStringMention",
                    youtubeValue,
                    youtubeInstruction,
                    respCampaignDetail.youtubeTask?.hasSubmited == 1
                )
            )
        }

        // facebook
        val facebookMention = respCampaignDetail.facebookTask?.mention ?: ""
        val facebookHastag = respCampaignDetail.facebookTask?.hastag ?: ""
        val facebookInstruction = respCampaignDetail.facebookTask?.content ?: ""
        val facebookValue = respCampaignDetail.facebookTask?.counter ?: 0
        val facebookStringHastag = if(facebookHastag.isEmpty()) "" else "\u2022 #$facebookHastag"
        val facebookStringMention = if(facebookMention.isEmpty()) "" else "\u2022 @$facebookMention"
        if(facebookInstruction.isNotEmpty() && facebookInstruction != "<p><br></p>") {
            listMissionTask.add(
                MissionTask(
                    4,
                    R.drawable.ic_facebook_18,
                    "Facebook",
                    "Facebook $facebookStringHastag $facebookStringMention",
                    facebookValue,
                    facebookInstruction,
                    respCampaignDetail.facebookTask?.hasSubmited == 1
                )
            )
        }

        // Replaces the adapter's rows with the freshly built list on every detail result.
        missionTaskAdapter.setData(listMissionTask)
    }

    override fun onMissionTaskAdapterClicked(id: Int)
    {
        // These ids must match the ids given to each platform in populateMissionTask. Any other id
        // yields an empty type, and the submit screen is still opened with it.
        val type = when (id) {
            1 -> {
                "tiktok_task"
            }
            2 -> {
                "instagram_task"
            }
            3 -> {
                "youtube_task"
            }
            4 -> {
                "facebook_task"
            }
            else -> {
                ""
            }
        }
        // Passing false keeps this screen on the back stack, so returning from submission triggers
        // onResume and reloads the list.
        SubmitTaskMissionActivity.start(this, false, mIdCampaign, type)
    }

    override fun onSeeDetailClicked(desc: String) {
        // desc is the task's content string, shown under a fixed title.
        val dialogText = DialogText.newInstance("Intructions", desc)
        dialogText.show(supportFragmentManager, dialogText.javaClass.canonicalName)
    }

    override fun onResume() {
        // Content stays hidden until the reloaded detail arrives, which also covers the first
        // resume right after onCreate.
        showLoading()
        timelineViewModel.requestDetailCampaign(token, mIdCampaign)
        super.onResume()
    }


}
