/*
 * Shows the user's point history as a list. onCreate reads the saved token, asks
 * HistoryPoinViewModel to fetch the history and observes its LiveData, which either feeds rows
 * into HistoryPointAdapter or shows a snackbar. A progress bar replaces the list from the request
 * until a result arrives. The adapter is created after the observer is registered, which works
 * because LiveData delivers to an observer only once the activity is at least started, after
 * onCreate has finished.
 */
package com.eldelin.looke.ui.v2.historypoin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.HistoryPointAdapter
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.mission.RespHistoryMission
import com.eldelin.looke.databinding.ActivityHistoryPoinBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryPoinActivity : BaseActivity() {
    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"

        fun start(context: Context, isClearBackStack: Boolean) {
            val intent = Intent(context, HistoryPoinActivity::class.java)
                .apply { putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack) }
            if (isClearBackStack) intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityHistoryPoinBinding
    private val historyPoinViewModel: HistoryPoinViewModel by viewModel()
    private var token = ""

    private lateinit var historyPointAdapter : HistoryPointAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryPoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The token must be loaded before initObserveViewModel, since the fetch reads it at call
        // time.
        token = SharedPreferences(this).loadString("token").toString()
        loadBundleExtra()
        initObserveViewModel()
        initHistoryPointAdapter()
        initAction()
    }

    private fun initObserveViewModel() {
        showLoading()
        // Size and page are passed as null, and the fetch is issued only once, from onCreate.
        historyPoinViewModel.getHistoryMission(token, null, null)
        // The activity is the lifecycle owner, so updates stop when it is destroyed, and a result
        // posted before registration still arrives as the current value.
        historyPoinViewModel.respHistoryMission.observe(this, Observer {
            resultRespHistoryMission(it)
        })
    }

    private fun initAction() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initHistoryPointAdapter(){
        // Starts empty; setData fills it when HasData arrives.
        historyPointAdapter = HistoryPointAdapter(arrayListOf())
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyPointAdapter
    }

    private fun showLoading() {
        binding.rvHistory.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.rvHistory.visible()
        binding.pbLoading.gone()
    }

    private fun resultRespHistoryMission(result: ResultState<List<RespHistoryMission.Row>>) {
        // Every handled state hides the progress bar; any other state falls to the empty branch
        // and leaves the spinner showing.
        when (result) {
            is ResultState.HasData -> {
                hideLoading()
                historyPointAdapter.setData(result.responseData)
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
                // Error and Timeout carry a string resource id, which is resolved here with
                // getString, whereas ErrorInformation carries the message text itself.
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading()
                showSnackBar(getString(result.errorMessage))
            }
            else -> {}
        }
    }

    private fun loadBundleExtra() {

    }
}
