/*
 * Shows a waiting or sent status panel for a campaign and lets the user send a product
 * confirmation request. onCreate reads the stored token and banner, then the intent extras, then
 * subscribes to the view model, then wires the buttons. A tap on btnKonfirmasi calls
 * requestConfirmProduct, and each result state comes back through respConfirmProduct, which
 * switches the loading view and shows a message.
 */
package com.eldelin.looke.ui.v2.timelinemission.waiting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.loadUrl
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.databinding.ActivityWaitingStatusBinding
import com.eldelin.looke.ui.v2.timelinemission.TimelineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WaitingStatusActivity : BaseActivity() {
    private lateinit var binding: ActivityWaitingStatusBinding
    /**
     * Campaign id sent with every confirmation request; stays 0 when the launch intent carries no
     * EXTRA_ID.
     */
    private var mIdCampaign: Int = 0

    private val timelineViewModel by viewModel<TimelineViewModel>()
    /**
     * Read once in onCreate and reused for each confirmation request.
     */
    private var token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWaitingStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        token = SharedPreferences(this@WaitingStatusActivity).loadString("token").toString()

        binding.ivBack.bringToFront()
        val banner = SharedPreferences(this).loadString("banner_konfirmasi_barang")
        // A missing banner value is replaced by an empty string, so loadUrl always gets a non-null
        // argument.
        binding.ivBg.loadUrl(banner ?: "")

        // Extras are read before the click listener is set, so mIdCampaign is in place before a
        // request can be sent.
        loadBundleExtra()
        initObserveViewModel()
        initAction()
    }

    private fun loadBundleExtra() {
        // Only these two exact status strings reveal a panel; any other or missing status leaves
        // both panels as the layout defines them.
        if (intent.getStringExtra(EXTRA_STATUS) == "mission_status_waiting") {
            findViewById<ConstraintLayout>(R.id.constraintWaitingApproval).visible()
        } else if (intent.getStringExtra(EXTRA_STATUS) == "mission_status_sent") {
            findViewById<ConstraintLayout>(R.id.constraintSent).visible()
        }
        mIdCampaign = intent.getIntExtra(EXTRA_ID, 0)
    }

    private fun initObserveViewModel() {
        // The observer is bound to this activity's lifecycle, so results arrive only while the
        // screen is active, and every request reports through this one observer.
        timelineViewModel.getRespConfirmProduct().observe(this) {
            respConfirmProduct(it)
        }
    }

    private fun initAction() {
        binding.ivBack.bringToFront()
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnKonfirmasi.setOnClickListener {
            // Hiding the button until a result state arrives keeps the user from sending a second
            // request while one is pending.
            showLoading()
            timelineViewModel.requestConfirmProduct(token, mIdCampaign)
        }
    }

    /**
     * Every state other than Loading restores the button and shows a snackbar; only HasData also
     * closes the screen.
     */
    private fun respConfirmProduct(result: ResultState<String>) {
        when (result) {
            is ResultState.Loading -> showLoading()
            is ResultState.HasData -> {
                hideLoading()
                showSnackBar(result.responseData)
                onBackPressed()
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
                // Error and Timeout hold a string resource id, so it is resolved with getString
                // before display.
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading()
                showSnackBar(getString(result.errorMessage))
            }
        }
    }


    private fun showLoading() {
        binding.btnKonfirmasi.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.btnKonfirmasi.visible()
        binding.pbLoading.gone()
    }

    companion object {
        private const val EXTRA_STATUS = "extra_status"
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        /**
         * Puts the status and id under the keys loadBundleExtra reads; when isClearBackStack is
         * true, the flags start the screen in a new task and clear the existing one.
         */
        fun start(context: Context, isClearBackStack: Boolean, status: String, id: Int) {
            val intent = Intent(context, WaitingStatusActivity::class.java)
            intent.putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
            intent.putExtra(EXTRA_STATUS, status)
            intent.putExtra(EXTRA_ID, id)
            if (isClearBackStack) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }
}
