/*
 * Shows a completion screen after a campaign task: callers pass an image, a name, a point total
 * and a back-stack choice through start. onCreate inflates the layout, fills the image and point
 * text from those extras, then wires the back and history buttons.
 */
package com.eldelin.looke.ui.v2.timelinemission.finishtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.eldelin.looke.common.util.loadUrlWithCenterCrop
import com.eldelin.looke.databinding.ActivityFinishTaskMissionBinding
import com.eldelin.looke.ui.v2.historypoin.HistoryPoinActivity
import androidx.appcompat.app.AppCompatActivity

class FinishTaskMissionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFinishTaskMissionBinding
    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        private const val EXTRA_CAMPAIGN_IMAGE = "extra_campaign_image"
        private const val EXTRA_CAMPAIGN_NAME = "extra_campaign_name"
        private const val EXTRA_CAMPAIGN_POINT = "extra_campaign_point"

        /**
         * When isClearBackStack is true, the three flags start this screen in a fresh task with
         * earlier activities cleared, so back has nothing behind it to return to.
         */
        fun start(context: Context, isClearBackStack: Boolean, image: String, name: String, totalPoint: Int){
            Intent(context, FinishTaskMissionActivity::class.java).apply {
                putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
                putExtra(EXTRA_CAMPAIGN_IMAGE, image)
                putExtra(EXTRA_CAMPAIGN_NAME, name)
                putExtra(EXTRA_CAMPAIGN_POINT, totalPoint)
                // Assigning flags replaces any flags already on the intent rather than adding to
                // them.
                if (isClearBackStack) flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFinishTaskMissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadBundleExtra()
        initObserveViewModel()
        initAction()
    }

    private fun loadBundleExtra() {
        // A missing image extra becomes an empty string before the load call.
        var image = intent.getStringExtra(EXTRA_CAMPAIGN_IMAGE) ?: ""
        binding.ivImage.loadUrlWithCenterCrop(image)

        // A missing point extra defaults to 0, giving the text "Anda mendapatkan 0 Point".
        var totalPoint = intent.getIntExtra(EXTRA_CAMPAIGN_POINT, 0)
        binding.tvTotalPoin.text = "Anda mendapatkan $totalPoint Point"
    }

    private fun initAction() {
        // Raising the back icon above its sibling views keeps it visible and tappable over the
        // image.
        binding.ivBack.bringToFront()
        binding.ivBack.setOnClickListener { onBackPressed() }
        // This screen is not finished here, so pressing back from the history screen returns to
        // it.
        binding.btnLihat.setOnClickListener { HistoryPoinActivity.start(this, false) }
    }

    private fun initObserveViewModel() {

    }
}
