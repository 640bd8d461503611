/*
 * Shows the withdrawal summary for redeemed points and submits the withdrawal. Amounts arrive as
 * intent extras written by the companion's start, while the token and saved bank details come from
 * SharedPreferences. loadBundleExtra copies these into fields, the view model and the views. The
 * two account fields push edits into the view model, whose isFormWithdrawValid enables the button
 * and whose respStoreWithdraw result drives respStoreWithdraw. onCreate must load the extras
 * before wiring clicks, since the click handler sends the fields loadBundleExtra fills.
 */
package com.eldelin.looke.ui.v2.reedempoint.reedem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.toIdr
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.reedem.RespSuccessWithdraw
import com.eldelin.looke.databinding.ActivityReedemWithdrawBinding
import com.eldelin.looke.ui.v2.bottomdialog.successwithdraw.DialogSuccessWithdraw
import com.eldelin.looke.ui.v2.reedempoint.ReedemViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReedemWithdrawActivity : BaseActivity() {
    private var token = ""
    private var mTotalWithdraw = 0
    private var mTotalAdminFee = 0
    private var mTotalPoint = 0
    /**
     * Net payout sent with the request: withdrawal minus admin fee, never below zero. A zero value
     * blocks submission in the withdraw click handler.
     */
    private var mTotalPrice = 0
    private var mBankId = 0
    private var mBankLogo = ""
    private var mBankName = ""
    private val reedemViewModel: ReedemViewModel by viewModel()
    private lateinit var binding: ActivityReedemWithdrawBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReedemWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadBundleExtra()
        initObserveViewModel()
        initAction()
    }

    private fun loadBundleExtra() {
        token = SharedPreferences(this).loadString("token").toString()
        // Each missing extra defaults to 0, so a launch without start shows zero amounts and
        // cannot submit.
        val totalWithdraw = intent.getIntExtra(EXTRA_TOTAL_WITHDRAW, 0)
        val totalAdminFee = intent.getIntExtra(EXTRA_TOTAL_FEE_ADMIN, 0)
        val totalPoint = intent.getIntExtra(EXTRA_TOTAL_POINT_WITHDRAW, 0)
        // For example, a withdrawal of 50000 with a 5000 fee gives 45000, while 3000 with a 5000
        // fee gives -2000.
        val resultSubstraction = totalWithdraw -  totalAdminFee

        mTotalPoint = totalPoint
        mTotalWithdraw = totalWithdraw
        mTotalAdminFee = totalAdminFee
        val userBankLogo = SharedPreferences(this).loadString("user_bank_logo")
        val userBankName = SharedPreferences(this).loadString("user_bank_name")
        val userBankId = SharedPreferences(this).loadInt("user_bank_id")
        val userBankNumber = SharedPreferences(this).loadString("user_bank_account_number")
        val userBankAccountName = SharedPreferences(this).loadString("user_bank_account_name")
        binding.tvTotalDana.text = totalWithdraw.toIdr()
        binding.tvTotalBiaya.text = totalAdminFee.toIdr()

        // A negative difference is shown and stored as 0. An exact zero takes the else branch with
        // the same result, so mTotalPrice is 0 in both cases.
        if (resultSubstraction < 0){
            binding.tvTotal.text = "0".toIdr()
            mTotalPrice = 0
        }else{
            binding.tvTotal.text = resultSubstraction.toIdr()
            mTotalPrice = resultSubstraction
        }


        mBankId = userBankId
        mBankLogo = userBankLogo.orEmpty()
        mBankName = userBankName.orEmpty()
        // The view model is seeded directly because the text watchers are attached only later, in
        // initObserveViewModel. The setText calls below therefore do not reach them.
        reedemViewModel.bankId = mBankId
        reedemViewModel.nomorRekening = userBankNumber.orEmpty()
        reedemViewModel.namaPemilikRekening = userBankAccountName.orEmpty()

        binding.tvBankName.text = mBankName
        binding.etNomorRekening.setText(userBankNumber)
        binding.etNamaRekening.setText(userBankAccountName)
    }

    private fun initObserveViewModel() {
        binding.etNomorRekening.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit overwrites the view model value with the full field text, keeping it in
            // step with what is shown.
            override fun afterTextChanged(s: Editable?) {
                reedemViewModel.nomorRekening = s.toString()
            }
        })

        binding.etNamaRekening.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                reedemViewModel.namaPemilikRekening = s.toString()
            }
        })


        // A null validity value counts as invalid and leaves the button disabled.
        reedemViewModel.isFormWithdrawValid.observe(this) {
            binding.btnWithdraw.isEnabled = it ?: false
        }

        // The method reference sends every emitted result state to respStoreWithdraw.
        reedemViewModel.respStoreWithdraw.observe(this, ::respStoreWithdraw)
    }

    private fun initAction() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnWithdraw.setOnClickListener {
            // The check uses the net amount, so a fee equal to or larger than the withdrawal shows
            // the message instead of sending a request.
            if (mTotalPrice == 0){
                showSnackBar("Tidak bisa withdraw. Total withdraw kamu 0.")
            }else{
                // Hiding the button here stops a second tap while the request is in flight.
                showLoading()
                reedemViewModel.requestStoreWithdraw(token, mBankId, mTotalWithdraw, mTotalPoint, mTotalAdminFee, mTotalPrice)
            }
        }

        // Tapping the bank card closes this screen and returns to the previous one, where the bank
        // can be changed.
        binding.constraintBank.setOnClickListener {
            finish()
        }
    }

    private fun respStoreWithdraw(resp: ResultState<RespSuccessWithdraw>) {
        when(resp) {
            is ResultState.HasData -> {
                hideLoading()
                // On success the dialog is made non-cancelable, so the user cannot dismiss it by
                // tapping outside or pressing back.
                DialogSuccessWithdraw().apply {
                    show(supportFragmentManager, javaClass.canonicalName)
                    isCancelable = false
                }
            }
            is ResultState.ErrorInformation -> {
                hideLoading()
                showSnackBar(resp.message)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading()
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Loading -> showLoading()
            is ResultState.Error -> {
                hideLoading()
                showSnackBar(getString(resp.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading()
                showSnackBar(getString(resp.errorMessage))
            }
            else -> {}
        }
    }

    /**
     * Swaps the withdraw button for the progress bar; hideLoading reverses this.
     */
    private fun showLoading() {
        binding.btnWithdraw.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.btnWithdraw.visible()
        binding.pbLoading.gone()
    }

    companion object{
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        private const val EXTRA_TOTAL_WITHDRAW = "extra_total_withdraw"
        private const val EXTRA_TOTAL_FEE_ADMIN = "extra_total_fee_admin"
        private const val EXTRA_TOTAL_POINT_WITHDRAW = "extra_total_point_withdraw"

        /**
         * Starts this screen with the three amounts as Int extras, read back in loadBundleExtra.
         */
        fun start(context: Context, isClearBackStack: Boolean, totalWithdraw: Int, totalFeeAdmin: Int, totalPoint: Int){
            context.startActivity(
                Intent(context, ReedemWithdrawActivity::class.java).apply {
                    putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
                    putExtra(EXTRA_TOTAL_WITHDRAW, totalWithdraw)
                    putExtra(EXTRA_TOTAL_FEE_ADMIN, totalFeeAdmin)
                    putExtra(EXTRA_TOTAL_POINT_WITHDRAW, totalPoint)
                    if (isClearBackStack){
                        // Assigning flags replaces any set before. Together they start the screen
                        // in a new task and clear the activities beneath it.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                }
            )
        }
    }
}
