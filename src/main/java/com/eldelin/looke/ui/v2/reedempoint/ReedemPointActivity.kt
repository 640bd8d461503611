/*
 * Lets the user pick how many points to redeem and passes the choice on to RekeningActivity. On
 * creation it reads a token and the stored point count, requests the withdraw configuration, and
 * takes the point-to-rupiah rate, the point balance and the admin fee from the reply. Typed text
 * is rounded into the view model's point, and the isFormValid result enables the buttons and
 * updates the rupiah total. The plus and minus buttons edit the same field and total directly, and
 * withdraw checks the amount before starting the next screen.
 */
package com.eldelin.looke.ui.v2.reedempoint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.getString
import com.eldelin.looke.common.util.getStringTrim
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.hideKeyboard
import com.eldelin.looke.common.util.toIdr
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.reedem.RespConfigWithdraw
import com.eldelin.looke.databinding.ActivityReedemPointBinding
import com.eldelin.looke.ui.v2.historyreedem.HistoryReedemPointActivity
import com.eldelin.looke.ui.v2.reedempoint.rekening.RekeningActivity
import kotlin.math.roundToInt

class ReedemPointActivity : BaseActivity() {

    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"

        fun start(
            context: Context,
            isClearBackStack: Boolean,
        ) {
            val intent = Intent(context, ReedemPointActivity::class.java)
            intent.putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
            // With isClearBackStack set, the existing task is cleared and this screen becomes its
            // root, so back has no earlier screen to return to.
            if (isClearBackStack) intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    private val reedemViewModel: ReedemViewModel by viewModel()

    private var token = ""
    /**
     * The rate, admin fee and balance stay 0 until the configuration reply arrives, so totals read
     * 0 and plus refuses to add until then.
     */
    private var mPointToRupiah = 0
    private var mTotalFeeAdmin = 0
    private var mMyPoint = 0
    /**
     * Holds the last rupiah total set by plus, minus or withdraw; typing alone does not update it.
     */
    private var mTotalWithdraw = 0

    private lateinit var binding: ActivityReedemPointBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReedemPointBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadBundleExtra()
        initObserveViewModel()
        initAction()
    }

    private fun loadBundleExtra() {
        val token = SharedPreferences(this).loadString("token")

        this.token = token.toString()

        val point = SharedPreferences(this).loadInt("point")

        // The shown balance comes from stored preferences, while the balance used for checks
        // (mMyPoint) comes from the server reply.
        binding.tvMyPoin.text = "Poin kamu saat ini $point poin"
    }

    private fun initObserveViewModel() {
        showLoading()
        // Loading is shown before the request, and the reply arrives through the observed
        // LiveData, which hides it again.
        reedemViewModel.requestConfigWithdraw(token)
        reedemViewModel.respConfigWithdraw.observe(this
        ) {
            respConfigWithdraw(it)
        }

        binding.etPoin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    // Text is parsed as a float and rounded, so "2.6" becomes 3. An empty field
                    // resets the point to 0.
                    reedemViewModel.point = s.toString().toFloat().roundToInt()
                } else {
                    reedemViewModel.point = 0
                }
            }
        })

        reedemViewModel.isFormValid.observe(this
        ) {
            binding.btnWithdraw.isEnabled = it == true
            binding.ivMin.isEnabled = it == true

            val imgMin = if (it) R.drawable.ic_min else R.drawable.ic_min_inactive
            binding.ivMin.setImageResource(imgMin)

            if (it) {
                // Re-reads the field instead of using the view model's point. Example: with a rate
                // of 10 and 200 points within the balance, the total shows 2000 in rupiah. If the
                // points exceed the balance, withdraw is disabled and the old total stays.
                val point = binding.etPoin.getString().toFloat().roundToInt()
                if (point > mMyPoint) {
                    binding.btnWithdraw.isEnabled = false
                    showSnackBar("Poin tidak mencukupi. Poin kamu $mMyPoint")
                } else {
                    val calcuration = point * mPointToRupiah
                    binding.tvTotal.text = calcuration.toIdr()
                }
            } else {
                binding.tvTotal.text = 0.toIdr()
            }
        }
    }

    private fun initAction() {
        binding.ivBack.bringToFront()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivPlus.setOnClickListener {
            if (binding.etPoin.getStringTrim().isNotEmpty()) {
                val point = binding.etPoin.getString().toFloat().roundToInt()
                // Plus only adds while the field is below the balance, so the field never passes
                // mMyPoint this way. With a balance of 5 and a field of 5, it only shows the
                // snackbar.
                if (point < mMyPoint) {
                    val plus = point + 1
                    binding.etPoin.setText(plus.toString())

                    val calcuration = plus * mPointToRupiah
                    binding.tvTotal.text = calcuration.toIdr()
                    mTotalWithdraw = calcuration
                } else {
                    showSnackBar("Poin tidak mencukupi. Poin kamu $mMyPoint")
                }
            } else {
                // An empty field starts at 1, but only when the balance is positive.
                if (mMyPoint > 0) {
                    val value = 1
                    binding.etPoin.setText("1")

                    val calcuration = value * mPointToRupiah
                    binding.tvTotal.text = calcuration.toIdr()
                    mTotalWithdraw = calcuration
                } else {
                    showSnackBar("Poin tidak mencukupi. Poin kamu $mMyPoint")
                }
            }
        }

        binding.ivMin.setOnClickListener {
            if (binding.etPoin.getStringTrim().isNotEmpty()) {
                val point = binding.etPoin.getString().toFloat().roundToInt()
                // Minus stops at 0, and a field already at 0 is left unchanged.
                if (point != 0) {
                    val min = point - 1
                    binding.etPoin.setText(min.toString())

                    val calcuration = min * mPointToRupiah
                    binding.tvTotal.text = calcuration.toIdr()
                    mTotalWithdraw = calcuration
                }

                // At 1 the branch above has already set 0; this repeats the zero total for that
                // case.
                if (point == 1) {
                    val value = 0
                    val calcuration = value * mPointToRupiah
                    binding.tvTotal.text = calcuration.toIdr()
                    mTotalWithdraw = calcuration
                }
            }
        }

        binding.btnWithdraw.setOnClickListener {
            val totalPoint = binding.etPoin.getString().toFloat().roundToInt()
            // Withdraw needs at least 165 points. Example: 165 points at a rate of 10 passes a
            // total of 1650 rupiah, with the admin fee and point count, to RekeningActivity.
            if (totalPoint == 0) {
                showSnackBar("Kamu belum mengisi point yang di reedem")
            } else if (totalPoint < 165) {
                showSnackBar("Minimal 165 point")
            } else {
                val calcuration = totalPoint * mPointToRupiah
                binding.tvTotal.text = calcuration.toIdr()
                mTotalWithdraw = calcuration

                RekeningActivity.start(this, false, mTotalWithdraw, mTotalFeeAdmin, totalPoint)
            }
        }

        binding.btnLihat.setOnClickListener {
            HistoryReedemPointActivity.start(this, false, false)
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the screen closes, so it is not left open over the
        // previous one.
        this.hideKeyboard()
        super.onBackPressed()
    }

    private fun respConfigWithdraw(result: ResultState<RespConfigWithdraw>?) {
        // Every branch hides loading. A null result matches no branch, so the progress bar stays
        // and withdraw stays hidden.
        when (result) {
            is ResultState.HasData -> {
                hideLoading()
                // Missing fields in the reply default to 0, which turns every total into 0 and
                // blocks plus.
                mPointToRupiah = result.responseData.pointToRupiah ?: 0
                mMyPoint = result.responseData.totalPoint ?: 0
                mTotalFeeAdmin = result.responseData.adminFee ?: 0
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
        }
    }

    private fun showLoading() {
        // The withdraw button is hidden while loading, so it cannot be tapped before the rate and
        // balance are known.
        binding.btnWithdraw.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.btnWithdraw.visible()
        binding.pbLoading.gone()
    }
}
