/*
 * Shows the user's redeem history as a list. onCreate reads the saved token, requests the history
 * from ReedemViewModel and observes the result. Each result either fills HistoryReedemAdapter or
 * shows a snackbar. The token must be loaded before the request, and the observer's callback uses
 * the adapter created in the step after it. Back navigation depends on the extras set in start.
 */
package com.eldelin.looke.ui.v2.historyreedem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.HistoryReedemAdapter
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.reedem.RespHistoryReedem
import com.eldelin.looke.databinding.ActivityHistoryReedemPointBinding
import com.eldelin.looke.ui.main.MainActivity
import com.eldelin.looke.ui.v2.reedempoint.ReedemViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryReedemPointActivity : BaseActivity() {
    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        private const val EXTRA_IS_FROM_REEDEM = "extra_is_from_reedem"

        fun start(
            context: Context,
            isClearBackStack: Boolean,
            isFromReedeem: Boolean
        ) {
            val intent = Intent(context, HistoryReedemPointActivity::class.java).apply {
                putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
                putExtra(EXTRA_IS_FROM_REEDEM, isFromReedeem)
                // With isClearBackStack true, these flags open the screen in a new task with
                // earlier activities cleared, so nothing stays beneath it.
                if (isClearBackStack) {
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            context.startActivity(intent)
        }
    }

    private val reedemViewModel by viewModel<ReedemViewModel>()

    private lateinit var binding: ActivityHistoryReedemPointBinding
    /**
     * Stays empty until loadBundleExtra runs, then is passed unchanged to the history request.
     */
    private var token = ""
    private lateinit var historyReedemAdapter: HistoryReedemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryReedemPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadBundleExtra()
        initObserveViewModel()
        initHistoryPointAdapter()
        initAction()
    }

    private fun loadBundleExtra() {
        SharedPreferences(this).apply {
            // Reads the value saved under the key "token"; this must happen before
            // initObserveViewModel sends the request.
            this@HistoryReedemPointActivity.token = loadString("token").toString()
        }
    }

    private fun initObserveViewModel() {
        // Hides the list and shows the spinner until one of the handled result states arrives.
        showLoading()
        reedemViewModel.requestHistoryWithdraw(token)
        reedemViewModel.respHistoryWithdraw.observe(this) {
            respHistoryWithdraw(it)
        }
    }

    private fun initAction() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        when {
            // When opened from the redeem flow, back starts MainActivity and closes this screen
            // instead of returning to the previous screen; otherwise it only finishes.
            intent.getBooleanExtra(EXTRA_IS_FROM_REEDEM, false) -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            else -> finish()
        }
    }

    private fun initHistoryPointAdapter() {
        // Starts with an empty list; rows arrive later through setData when the request returns
        // data.
        historyReedemAdapter = HistoryReedemAdapter(arrayListOf())
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(this@HistoryReedemPointActivity)
            adapter = historyReedemAdapter
        }
    }

    private fun respHistoryWithdraw(result: ResultState<RespHistoryReedem>) {
        // Every handled branch hides the loading view. Error and Timeout carry a string resource
        // id resolved with getString, while ErrorInformation carries ready text. Any other state
        // falls to the else branch, which leaves the spinner showing.
        when (result) {
            is ResultState.HasData -> {
                hideLoading()
                historyReedemAdapter.setData(result.responseData.rows)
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
            else -> {
            }
        }
    }

    /**
     * showLoading and hideLoading always set the list card and progress bar to opposite
     * visibility.
     */
    private fun showLoading() {
        binding.cvList.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.cvList.visible()
        binding.pbLoading.gone()
    }


}
