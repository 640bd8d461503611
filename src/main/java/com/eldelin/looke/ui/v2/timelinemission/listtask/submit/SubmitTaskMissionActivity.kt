/*
 * Lets the user attach a photo or video to one social-media task of a campaign, write a caption,
 * accept the terms and submit it. The campaign id and task name come in through start(), and the
 * saved token is read in onCreate; both feed the view model's detail, terms and submit requests.
 * The caption, chosen file path and agreement checkbox are pushed into TimelineViewModel fields,
 * and the submit button's enabled state follows isFormValid(). Results come back through observed
 * streams and are handled by respCampaignDetail, respTerms and respSubmit.
 */
package com.eldelin.looke.ui.v2.timelinemission.listtask.submit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import com.esafirm.imagepicker.features.ImagePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.URIPathHelper
import com.eldelin.looke.common.util.getString
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.loadUrl
import com.eldelin.looke.common.util.loadUrlWithCenterCrop
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.campaign.RespCampaignDetail
import com.eldelin.looke.data.model.label.RespLabel
import com.eldelin.looke.databinding.ActivitySubmitTaskMissionBinding
import com.eldelin.looke.ui.v2.bottomdialog.userchoice.DialogUserChoice
import com.eldelin.looke.ui.v2.timelinemission.TimelineViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder
import java.io.File
import kotlin.math.roundToInt

class SubmitTaskMissionActivity : BaseActivity() {

    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_TASK_NAME = "extra_task_name"

        /**
         * Builds the launch intent carrying the campaign id and task name; the task name later
         * selects which platform block initMissionTask renders.
         */
        fun start(
            context: Context,
            isClearBackStack: Boolean,
            id: Int,
            taskName: String,
        ) {
            val i = Intent(context, SubmitTaskMissionActivity::class.java)
            i.putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
            i.putExtra(EXTRA_ID, id)
            i.putExtra(EXTRA_TASK_NAME, taskName)
            if (isClearBackStack) {
                // NEW_TASK with CLEAR_TASK discards the current task, so this screen becomes its
                // root and back navigation has no earlier screen of this task to return to.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(i)
        }
    }

    private lateinit var binding: ActivitySubmitTaskMissionBinding

    /**
     * Stays 0 when the launching intent has no id extra, and that 0 is then sent to
     * requestDetailCampaign.
     */
    private var mIdCampaign = 0

    private val timelineViewModel by lazy { getViewModel<TimelineViewModel>() }
    private var token = ""
    private var mTaskName = ""

    /**
     * Request code matched in onRequestPermissionsResult so that only this permission request
     * shows the denial message.
     */
    private val REQUEST_CAMERA_STORAGE = 3
    /**
     * Path of the chosen photo or video; it starts empty and, if null at submit time, is turned
     * into File("").
     */
    private var imagePath: String? = ""

    /**
     * Request code that onActivityResult uses to tell the video chooser result apart from the
     * ImagePicker result.
     */
    private val REQUEST_TAKE_GALLERY_VIDEO = 98
    /**
     * Filled only by respTerms, so it stays empty until the terms request returns.
     */
    private var mTermsUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitTaskMissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The token is read once here, before initObserveViewModel, because the detail, terms and
        // submit requests all use it.
        token = SharedPreferences(this).loadString("token").toString()
        requestPermission()
        // Must run before initObserveViewModel, which sends mIdCampaign in the detail request and
        // later uses mTaskName in initMissionTask.
        loadBundleExtra()
        initObserveViewModel()
        initAction()
    }

    private fun loadBundleExtra() {
        mIdCampaign = intent.getIntExtra(EXTRA_ID, 0)
        mTaskName = intent.getStringExtra(EXTRA_TASK_NAME) ?: ""
    }

    private fun initObserveViewModel() {
        binding.etCaption.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Mirrors every edit into the view model so isFormValid can re-evaluate. The submit
            // handler reads the field itself rather than this copy.
            override fun afterTextChanged(caption: Editable?) {
                timelineViewModel.caption = caption.toString()
            }
        })

        // imagePath is still empty here because no file has been picked yet. onActivityResult
        // overwrites this after a pick.
        timelineViewModel.filePath = imagePath.toString()
        timelineViewModel.requestDetailCampaign(token, mIdCampaign)
        timelineViewModel.requestTermsCondition(token)

        timelineViewModel.getRespCampaignDetail().observe(this, { respCampaignDetail(it) })
        // A null emission counts as invalid, so the button stays disabled until isFormValid emits
        // true.
        timelineViewModel.isFormValid().observe(this, { enable ->
            binding.btnSubmit.isEnabled = enable ?: false
        })

        timelineViewModel.getRespSubmit().observe(this, { respSubmit(it) })
        timelineViewModel.getRespTermsCondition().observe(this, { respTerms(it) })
    }

    private fun initAction() {
        binding.ivBack.bringToFront()
        binding.ivBack.setOnClickListener { onBackPressed() }

        // Submission happens only after the user confirms in DialogUserChoice. Dismissing the
        // dialog sends nothing.
        binding.btnSubmit.setOnClickListener {
            val dialogUserChoice = DialogUserChoice()
            dialogUserChoice.show(supportFragmentManager, dialogUserChoice.javaClass.canonicalName)
            dialogUserChoice.setOnItemCallback(object : DialogUserChoice.DialogUserChoiceCallback {
                override fun onPositive() {
                    val caption = binding.etCaption.getString()
                    val file = File(imagePath ?: "")

                    // The progress bar replaces the button before the request is sent. Each
                    // non-loading branch of respSubmit restores it.
                    showLoading()
                    timelineViewModel.requestSubmit(token, mIdCampaign, mTaskName, caption, file)
                }
            })
        }

        binding.constraintKonten.setOnClickListener { showChooseFile() }

        binding.cbAggree.setOnCheckedChangeListener { _, isCheck ->
            timelineViewModel.isAggree = isCheck
        }

        binding.btnTerms.setOnClickListener {
            // If the terms response has not arrived or gave no text, mTermsUrl is empty and the
            // tap shows "Invalid URL" instead of opening a browser.
            if (URLUtil.isValidUrl(mTermsUrl)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(mTermsUrl)
                startActivity(intent)
            } else {
                showSnackBar("Invalid URL")
            }
        }
    }

    private fun showChooseFile() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("Choose File")

        val choiceFile = arrayOf("Photo", "Video")

        // Index 0 ("Photo") opens ImagePicker for a single image, and its result is caught by
        // ImagePicker.shouldHandle in onActivityResult. Index 1 ("Video") opens a system chooser
        // for any video type under REQUEST_TAKE_GALLERY_VIDEO.
        builder.setItems(choiceFile) { _, i ->
            when (i) {
                0 -> {
                    ImagePicker.create(this)
                        .enableLog(true)
                        .single()
                        .start()
                }
                1 -> {
                    val intent = Intent()
                    intent.type = "video/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_GALLERY_VIDEO)
                }
            }
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun respCampaignDetail(result: ResultState<RespCampaignDetail>) {
        when (result) {
            is ResultState.HasData -> {
                // A missing thumbnail is passed as an empty string, so the image loader always
                // gets a non-null value.
                val thumbnail = result.responseData.thumbnail ?: ""
                binding.ivImage.loadUrlWithCenterCrop(thumbnail)

                // The task texts can only be filled after the detail arrives, because they come
                // from the per-platform task objects in the response.
                initMissionTask(result.responseData)
            }

            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }

            is ResultState.NoInternetConnection -> {
                val message = getString(R.string.no_internet)
                showSnackBar(message)
            }

            is ResultState.Error -> {
                val message = getString(result.errorMessage)
                showSnackBar(message)
            }

            is ResultState.Timeout -> {
                val message = getString(result.errorMessage)
                showSnackBar(message)
            }
        }
    }

    private fun respSubmit(result: ResultState<String>) {
        when (result) {
            is ResultState.HasData -> {
                hideLoading()
                // The success payload is a plain string shown as the message, and then the screen
                // is closed.
                showSnackBar(result.responseData)
                onBackPressed()
            }

            is ResultState.ErrorInformation -> {
                hideLoading()
                showSnackBar(result.message)
            }

            is ResultState.NoInternetConnection -> {
                hideLoading()
                val message = getString(R.string.no_internet)
                showSnackBar(message)
            }

            is ResultState.Error -> {
                hideLoading()
                val message = getString(result.errorMessage)
                showSnackBar(message)
            }

            is ResultState.Timeout -> {
                hideLoading()
                val message = getString(result.errorMessage)
                showSnackBar(message)
            }

            is ResultState.Loading -> {
                showLoading()
            }
        }
    }

    private fun respTerms(result: ResultState<RespLabel>) {
        when (result) {
            is ResultState.HasData -> {
                // A null payload leaves the previous URL unchanged. A payload with null text
                // clears it to empty.
                result.responseData?.let { mTermsUrl = it.text ?: "" }
            }

            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }

            is ResultState.NoInternetConnection -> {
                val message = getString(R.string.no_internet)
                showSnackBar(message)
            }

            is ResultState.Error -> {
                val message = getString(result.errorMessage)
                showSnackBar(message)
            }

            is ResultState.Timeout -> {
                val message = getString(result.errorMessage)
                showSnackBar(message)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initMissionTask(respCampaignDetail: RespCampaignDetail) {
        // Only four exact task names are handled; any other name leaves the icon, title, tag,
        // count and description views as the layout defines them.
        when (mTaskName) {
            "instagram_task" -> {
                val mention = respCampaignDetail.instagramTask?.mention ?: ""
                val hastag = respCampaignDetail.instagramTask?.hastag ?: ""
                val desc = respCampaignDetail.instagramTask?.content ?: ""
                // A missing task object or counter shows as "0 x".
                val total = respCampaignDetail.instagramTask?.counter ?: 0

                // Each part is added only when non-empty. For example, hashtag "promo" and mention
                // "brand" give the tag "Instagram • #promo • @brand", while both empty give
                // "Instagram" followed by two spaces.
                val iHastag = if (hastag.isNotEmpty()) "\u2022 #" + hastag else ""
                val iMentiob = if (mention.isNotEmpty()) "\u2022 @" + mention else ""

                binding.ivIcon.loadUrl(R.drawable.ic_instagram_outline)
                binding.tvTitleMission.text = "Instagram"
                binding.tvTag.text = "Instagram $iHastag $iMentiob"
                binding.tvTotalTask.text = "$total x"
                // The content is treated as HTML and rendered to styled text, not shown as raw
                // markup.
                binding.tvDesc.text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(desc))
            }

            "tiktok_task" -> {
                val mention = respCampaignDetail.tiktokTask?.mention ?: ""
                val hastag = respCampaignDetail.tiktokTask?.hastag ?: ""
                val desc = respCampaignDetail.tiktokTask?.content ?: ""
                val total = respCampaignDetail.tiktokTask?.counter ?: 0

                val iHastag = if (hastag.isNotEmpty()) "\u2022 #" + hastag else ""
                val iMentiob = if (mention.isNotEmpty()) "\u2022 @" + mention else ""

                binding.ivIcon.loadUrl(R.drawable.ic_tiktok_outline)
                binding.tvTitleMission.text = "TikTok"
                binding.tvTag.text = "TikTok $iHastag $iMentiob"
                binding.tvTotalTask.text = "$total x"
                binding.tvDesc.text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(desc))
            }

            "facebook_task" -> {
                val mention = respCampaignDetail.facebookTask?.mention ?: ""
                val hastag = respCampaignDetail.facebookTask?.hastag ?: ""
                val desc = respCampaignDetail.facebookTask?.content ?: ""
                val total = respCampaignDetail.facebookTask?.counter ?: 0

                val iHastag = if (hastag.isNotEmpty()) "\u2022 #" + hastag else ""
                val iMentiob = if (mention.isNotEmpty()) "\u2022 @" + mention else ""

                binding.ivIcon.loadUrl(R.drawable.ic_facebook_18)
                binding.tvTitleMission.text = "Facebook"
                binding.tvTag.text = "Facebook $iHastag $iMentiob"
                binding.tvTotalTask.text = "$total x"
                binding.tvDesc.text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(desc))
            }

            "youtube_task" -> {
                val mention = respCampaignDetail.youtubeTask?.mention ?: ""
                val hastag = respCampaignDetail.youtubeTask?.hastag ?: ""
                val desc = respCampaignDetail.youtubeTask?.content ?: ""
                val total = respCampaignDetail.youtubeTask?.counter ?: 0

                val iHastag = if (hastag.isNotEmpty()) "\u2022 #" + hastag else ""
                val iMentiob = if (mention.isNotEmpty()) "\u2022 @" + mention else ""

                binding.ivIcon.loadUrl(R.drawable.ic_youtube_outline)
                binding.tvTitleMission.text = "Youtube"
                binding.tvTag.text = "Youtube $iHastag $iMentiob"
                binding.tvTotalTask.text = "$total x"
                binding.tvDesc.text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(desc))
            }
        }
    }

    /**
     * Asks for all three permissions together if any one is missing. This happens only on API 23
     * and above, where runtime requests exist; older versions grant them at install.
     */
    private fun requestPermission() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), REQUEST_CAMERA_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request delivers an empty grantResults, so any() is false and no message
        // appears. A denial only shows a notice and does not stop the user from picking files.
        if (requestCode == REQUEST_CAMERA_STORAGE && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            showSnackBar("Need Permission Access")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result checks run on every callback; ImagePicker decides for itself whether the
        // result belongs to it.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val images = ImagePicker.getImages(data)
            // The first picked image's path becomes the submit file and is mirrored to the view
            // model. Its name is shown as the upload label.
            imagePath = images[0].path
            timelineViewModel.filePath = imagePath.toString()

            val names = images[0].name
            binding.tvWordUpload.text = names
        }

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TAKE_GALLERY_VIDEO) {
            val selectedVideoUri = data?.data!!
            // The content URI from the chooser is resolved to a file path so its size can be read
            // and it can be uploaded as a File.
            val path = URIPathHelper().getPath(this, selectedVideoUri)

            // size in whole megabytes
            val fileSizeInMb = File(path).length() / (1024.0 * 1024.0).roundToInt()

            // Because the division truncates, 16,000,000 bytes gives 15 and is accepted. Rejection
            // starts at 16 whole megabytes, that is 16,777,216 bytes. A rejected video leaves the
            // previous selection in place.
            if (fileSizeInMb > 15) {
                showSnackBar("Maksimal file 15mb")
            } else {
                imagePath = path
                timelineViewModel.filePath = path.toString()

                val nameFile = File(path).name
                binding.tvWordUpload.text = nameFile
            }
        }
    }

    /**
     * Hiding the button while a submit is pending keeps it from being tapped again until
     * hideLoading restores it.
     */
    private fun showLoading() {
        binding.btnSubmit.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.btnSubmit.visible()
        binding.pbLoading.gone()
    }
}
