/*
 * Lists the user's bank accounts for a point withdrawal, with the main account in a header and the
 * other accounts in a list, and passes the withdrawal totals on to the withdraw screen when the
 * header is tapped. On create, the activity reads the token and the totals, requests the accounts
 * and observes two view model results. The account response fills the header, caches the main
 * account in SharedPreferences and fills the list; a successful set-main response requests the
 * accounts again. A confirmed tap on a list row, or an AddNorekEvent received while the activity
 * is started, also leads to a fresh request.
 */
package com.eldelin.looke.ui.v2.reedempoint.rekening

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldelin.looke.R
import com.eldelin.looke.common.adapter.RekeningAdapter
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.event.AddNorekEvent
import com.eldelin.looke.data.model.norek.RespUserBank
import com.eldelin.looke.databinding.ActivityRekeningBinding
import com.eldelin.looke.ui.v2.reedempoint.reedem.ReedemWithdrawActivity
import com.eldelin.looke.ui.v2.reedempoint.rekening.add.AddRekeningActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RekeningActivity : BaseActivity(), RekeningAdapter.RekeningAdapterCallback {

    private lateinit var binding: ActivityRekeningBinding
    private lateinit var rekeningAdapter: RekeningAdapter

    private val rekeningViewModel: RekeningViewModel by viewModel()

    private var token = ""
    /**
     * The three totals come from the launch intent extras, default to 0, and are passed unchanged
     * to ReedemWithdrawActivity.
     */
    private var mTotalWithdraw = 0
    private var mTotalAdminFee = 0
    private var mTotalPoint = 0
    /**
     * Stays empty until a main account arrives; while it is empty, tapping the header only shows a
     * snackbar.
     */
    private var mBankAccountNumber = ""
    /**
     * Taken from the response count, with null treated as 0; a value of 0 switches the screen to
     * the no-account path.
     */
    private var mTotalRekening = 0

    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        private const val EXTRA_TOTAL_WITHDRAW = "extra_total_withdraw"
        private const val EXTRA_TOTAL_FEE_ADMIN = "extra_total_fee_admin"
        private const val EXTRA_TOTAL_POINT_WITHDRAW = "extra_total_point_withdraw"
        /**
         * With isClearBackStack true, the flags clear the existing task so this screen becomes its
         * only activity; otherwise it is pushed onto the caller's stack.
         */
        fun start(
            context: Context,
            isClearBackStack: Boolean,
            totalWithdraw: Int,
            totalFeeAdmin: Int,
            totalPoint: Int
        ) {
            val intent = Intent(context, RekeningActivity::class.java)
            intent.putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
            intent.putExtra(EXTRA_TOTAL_WITHDRAW, totalWithdraw)
            intent.putExtra(EXTRA_TOTAL_FEE_ADMIN, totalFeeAdmin)
            intent.putExtra(EXTRA_TOTAL_POINT_WITHDRAW, totalPoint)

            if (isClearBackStack){
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRekeningBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // loadBundleExtra must run first because the request in initObserveViewModel sends the
        // token. LiveData delivers results only once the activity is started, so the adapter
        // exists before respUserBanks can run.
        loadBundleExtra()
        initObserveViewModel()
        initRekeningAdapter()
        initAction()
    }

    private fun loadBundleExtra() {
        token = SharedPreferences(this).loadString("token").toString()
        mTotalWithdraw = intent.getIntExtra(EXTRA_TOTAL_WITHDRAW, 0)
        mTotalAdminFee = intent.getIntExtra(EXTRA_TOTAL_FEE_ADMIN, 0)
        mTotalPoint = intent.getIntExtra(EXTRA_TOTAL_POINT_WITHDRAW, 0)
    }

    private fun initObserveViewModel() {
        rekeningViewModel.requestUserBanks(token)
        rekeningViewModel.respUserBanks.observe(this, this::respUserBanks)
        rekeningViewModel.respStoreSetNorek.observe(this, this::respStoreSetNorek)
    }

    private fun initRekeningAdapter() {
        // Starts empty and is filled by setData on each account response.
        rekeningAdapter = RekeningAdapter(arrayListOf())
        binding.rvNomorRekening.apply {
            layoutManager = LinearLayoutManager(this@RekeningActivity)
            adapter = rekeningAdapter
        }

        rekeningAdapter.setOnItemClickCallback(this)
    }

    private fun initAction() {

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Raises the add icon above any sibling views that overlap it in the layout, so it can
        // receive taps.
        binding.ivAdd.bringToFront()
        binding.ivAdd.setOnClickListener {
            AddRekeningActivity.start(this,false)
        }

        binding.constraintNomorUtama.setOnClickListener {
           if (mBankAccountNumber.isEmpty()){
               showSnackBar("Nomor rekening masih kosong. Harap tambahkan nomor rekening terlebih dahulu")
           }else {
               ReedemWithdrawActivity.start(
                   this,
                   false,
                   mTotalWithdraw,
                   mTotalAdminFee,
                   mTotalPoint
               )
           }
        }
    }

    private fun respUserBanks(result: ResultState<RespUserBank>) {
        if (result is ResultState.HasData) {
            hideLoading()
            mTotalRekening = result.responseData.count ?: 0
            // With no accounts, the header and the other-accounts section are hidden and the add
            // screen opens on its own. These gone calls run after hideLoading, so they override
            // the header being shown again.
            if (mTotalRekening == 0){
                binding.constraintNomorUtama.gone()
                binding.tvWordNomorLainnya.gone()
                binding.lineLainnya.gone()
                AddRekeningActivity.start(this,false)
            }else {
                binding.constraintNomorUtama.visible()
                binding.tvWordNomorLainnya.visible()
                binding.lineLainnya.visible()
                var isMainAvailable = false
                // Each row with isMain == 1 overwrites the header and the cache, so if the
                // response held several, the last one would win.
                for (item in result.responseData.rowsUserBank) {
                    if (item.isMain == 1) {
                        val userBankAccountName = item.accountName
                        val userBankAccountNumber = item.accountNumber
                        val userBankName = item.bank?.bankName
                        val userBankLogo = item.bank?.logo
                        val userBankId = item.id

                        binding.tvBankName.text = "Bank $userBankName"
                        binding.tvNomorRekening.text = userBankAccountNumber
                        binding.tvAccountName.text = userBankAccountName

                        mBankAccountNumber = userBankAccountNumber ?: ""

                        // Caches the main account under fixed keys, with null fields stored as 0
                        // or an empty string.
                        SharedPreferences(this).save("user_bank_id", userBankId ?: 0)
                        SharedPreferences(this).save("user_bank_logo", userBankLogo ?: "")
                        SharedPreferences(this).save("user_bank_name", userBankName ?: "")
                        SharedPreferences(this).save(
                            "user_bank_account_name",
                            userBankAccountName ?: ""
                        )
                        SharedPreferences(this).save(
                            "user_bank_account_number",
                            userBankAccountNumber ?: ""
                        )
                        isMainAvailable = true
                    }
                }
                // No main account yet: make the first account the main one
                val currentRespUserBankId = result.responseData.rowsUserBank[0].id ?: 0
                if (!isMainAvailable) {
                    rekeningViewModel.requestStoreSetNorek(token, currentRespUserBankId)
                }

                // Only rows with isMain == 0 go into the list, so the main account is never shown
                // twice.
                rekeningAdapter.setData(result.responseData.rowsUserBank.filter { it.isMain==0 })
            }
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
        } else if (result is ResultState.Loading) {
            showLoading()
        }
    }

    /**
     * Handles the set-main result from either the first-account fallback or the confirmation
     * dialog. On success it reloads the accounts so the header and list reflect the new main
     * account.
     */
    private fun respStoreSetNorek(result: ResultState<String>) {
        if (result is ResultState.HasData) {
            hideLoading()
            rekeningViewModel.requestUserBanks(token)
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
        } else if (result is ResultState.Loading) {
            showLoading()
        }
    }

    /**
     * The header is hidden while loading, and hideLoading shows it again for every finished
     * result.
     */
    private fun showLoading() {
        binding.pbLoading.visible()
        binding.constraintNomorUtama.gone()
    }

    private fun hideLoading() {
        binding.pbLoading.gone()
        binding.constraintNomorUtama.visible()
    }

    /**
     * The id from the adapter is sent to set-main, but only after the user confirms in the dialog.
     */
    override fun onRekeningAdapterClicked(id: Int) {
        val dialog = DialogSetPrimaryAccount()
        dialog.show(supportFragmentManager, dialog.javaClass.canonicalName)
        dialog.setOnItemCallback(object : DialogSetPrimaryAccount.DialogSetPrimaryCallback {
            override fun onYes() {
                rekeningViewModel.requestStoreSetNorek(token, id)
            }
        })
    }

    /**
     * Registering in onStart and unregistering in onStop limits event delivery to while the screen
     * is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because the event is sticky, one posted while this screen was stopped is still delivered
     * when it registers in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAddNorekEvent(norekEvent: AddNorekEvent) {
        if (norekEvent.isAddNorek) {
            rekeningViewModel.requestUserBanks(token)
        }
        // Removing the sticky event stops it from being delivered again, and reloading again, on
        // every later onStart.
        EventBus.getDefault().removeStickyEvent(norekEvent)
    }
}
