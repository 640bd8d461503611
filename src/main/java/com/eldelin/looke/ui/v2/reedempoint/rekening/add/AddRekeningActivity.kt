/*
 * Screen where the user picks a bank, enters an account number, checks it with the server to get
 * the holder's name, and then saves the account. Text watchers copy both fields into
 * RekeningViewModel. Its LiveData turn the check and save buttons on or off and deliver
 * ResultState responses to respCheckNorek and respStoreNorek. The token from SharedPreferences and
 * mBankId from the bank dialog are read when a button is tapped and sent with each request. A
 * successful save posts a sticky AddNorekEvent and closes the screen.
 */
package com.eldelin.looke.ui.v2.reedempoint.rekening.add

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.getString
import com.eldelin.looke.common.util.hideKeyboard
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.event.AddNorekEvent
import com.eldelin.looke.data.model.norek.RespCheckNorek
import com.eldelin.looke.data.model.norek.RespSubmitNorek
import com.eldelin.looke.databinding.ActivityAddRekeningBinding
import com.eldelin.looke.ui.v2.bottomdialog.rekening.DialogRekening
import com.eldelin.looke.ui.v2.reedempoint.rekening.RekeningViewModel

class AddRekeningActivity : BaseActivity() {

    /**
     * Empty until loadBundleExtra runs in onCreate. It is read once per creation, so a token
     * stored later is only seen after the activity is recreated.
     */
    private var token = ""
    lateinit var binding : ActivityAddRekeningBinding
    /**
     * Stays 0 until a bank is chosen in DialogRekening. Both requests send this local copy, not
     * the view model's bankId.
     */
    var mBankId: Int = 0
    /**
     * Resolved through Koin on first access, which happens in initObserveViewModel during
     * onCreate.
     */
    private val rekeningViewModel by lazy {
        getViewModel<RekeningViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddRekeningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadBundleExtra()
        initObserveViewModel()

        initAction()
    }

    private fun loadBundleExtra() {
        val session = SharedPreferences(this@AddRekeningActivity)
        token = session.loadString("token").toString()
    }

    /**
     * Also attaches the text watchers. afterTextChanged fires for programmatic setText calls too,
     * so every write to these fields reaches the view model.
     */
    private fun initObserveViewModel() {
        binding.etNomorRekening.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                rekeningViewModel.nomorRekening = editable.toString()
            }
        })
        binding.etNamaRekening.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                rekeningViewModel.namaPemilikRekening = editable.toString()
            }
        })
        rekeningViewModel.isFormCheckValid.observe(this) {
            // A null value counts as false, so the button stays disabled until the view model
            // posts true.
            binding.btnCek.isEnabled = it ?: false
        }
        rekeningViewModel.isFormValid.observe(this) {
            binding.btnSimpan.isEnabled = it ?: false
        }
        rekeningViewModel.respCheckNorek.observe(this) {
            respCheckNorek(it)
        }
        rekeningViewModel.respStoreNorek.observe(this) {
            respStoreNorek(it)
        }
    }

    private fun initAction() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Each tap creates and shows a new dialog instance. The callback is attached right after
        // show.
        binding.constraintBank.setOnClickListener {
            val dialogRekening = DialogRekening()
            dialogRekening.show(supportFragmentManager, dialogRekening.javaClass.canonicalName)
            dialogRekening.setOnItemCallback(object : DialogRekening.DialogRekeningCallback {
                @SuppressLint("SetTextI18n")
                override fun onOk(bankLogo: String, bankName: String, bankId: Int) {
                    mBankId = bankId
                    rekeningViewModel.bankId = mBankId

                    binding.tvBankName.text = "Bank $bankName"
                    // Through the watchers, clearing both fields also clears nomorRekening and
                    // namaPemilikRekening in the view model. An account checked under the previous
                    // bank therefore does not carry over.
                    binding.etNomorRekening.setText("")
                    binding.etNamaRekening.setText("")
                }
            })
        }

        binding.btnCek.setOnClickListener {
            // Swaps the check button for its progress bar. respCheckNorek swaps them back on any
            // result other than Loading.
            showLoading(true)
            val rekening = binding.etNomorRekening.getString()
            rekeningViewModel.requestCheckNomorRekening(token, mBankId, rekening)
            this.hideKeyboard()
        }

        binding.btnSimpan.setOnClickListener {
            // The false flag selects the save button and pbLoading pair.
            showLoading(false)
            val rekening = binding.etNomorRekening.getString()
            val namaRekening = binding.etNamaRekening.getString()
            rekeningViewModel.requestStoreNorek(
                token,
                mBankId,
                rekening,
                namaRekening
            )
            this.hideKeyboard()
        }

    }

    /**
     * The flag picks which pair to swap. For example, showLoading(true) shows pbLoadingCek and
     * hides btnCek, while showLoading(false) shows pbLoading and hides btnSimpan. hideLoading
     * reverses the same pair.
     */
    private fun showLoading(isLoadingCek: Boolean) {
        if (isLoadingCek) {
            binding.pbLoadingCek.visible()
            binding.btnCek.gone()
        } else {
            binding.pbLoading.visible()
            binding.btnSimpan.gone()
        }
    }

    private fun hideLoading(isLoadingCek: Boolean) {
        if (isLoadingCek) {
            binding.pbLoadingCek.gone()
            binding.btnCek.visible()
        } else {
            binding.pbLoading.gone()
            binding.btnSimpan.visible()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun respCheckNorek(it: ResultState<RespCheckNorek>?) {
        // A null value matches no branch, so the UI is left unchanged.
        when (it) {
            is ResultState.HasData -> {
                hideLoading(true)
                val responseData = it.responseData
                // A missing accountName becomes an empty string. The setText call already updates
                // the view model through the watcher, and the next line sets the same value again.
                val namaPemilikRekening = responseData.accountName ?: ""
                binding.etNamaRekening.setText(namaPemilikRekening)
                rekeningViewModel.namaPemilikRekening = namaPemilikRekening
                // The name label and field are revealed only after a successful check.
                binding.tvWordNama.visible()
                binding.etNamaRekening.visible()
            }
            is ResultState.Loading -> showLoading(true)
            is ResultState.Error -> {
                hideLoading(true)
                val errorMessage = getString(it.errorMessage)
                showSnackBar(errorMessage)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading(true)
                val nonInternetMessage = getString(R.string.no_internet)
                showSnackBar(nonInternetMessage)
            }
            is ResultState.ErrorInformation -> {
                hideLoading(true)
                val errorMessage = it.message
                showSnackBar(errorMessage)
            }
            is ResultState.Timeout -> {
                hideLoading(true)
                val timeoutMessage = getString(it.errorMessage)
                showSnackBar(timeoutMessage)
            }
        }
    }

    private fun respStoreNorek(it: ResultState<RespSubmitNorek>?) {
        when (it) {
            is ResultState.HasData -> {
                hideLoading(false)
                // Posted as sticky so a subscriber that registers after this activity finishes
                // still receives it.
                EventBus.getDefault().postSticky(AddNorekEvent(true))
                finish()
            }
            is ResultState.Loading -> showLoading(false)
            is ResultState.Error -> {
                hideLoading(false)
                val errorMessage = getString(it.errorMessage)
                showSnackBar(errorMessage)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading(false)
                val nonInternetMessage = getString(R.string.no_internet)
                showSnackBar(nonInternetMessage)
            }
            is ResultState.ErrorInformation -> {
                hideLoading(false)
                val errorMessage = it.message
                showSnackBar(errorMessage)
                // For an ErrorInformation result on save, both fields are cleared and the name
                // field is hidden again. The user must run the check again before saving.
                binding.etNomorRekening.setText("")
                binding.etNamaRekening.setText("")
                binding.tvWordNama.gone()
                binding.etNamaRekening.gone()
            }
            is ResultState.Timeout -> {
                hideLoading(false)
                val timeoutMessage = getString(it.errorMessage)
                showSnackBar(timeoutMessage)
            }
        }
    }

    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"

        fun start(context: Context, isClearBackStack: Boolean) {
            Intent(context, AddRekeningActivity::class.java).apply {
                putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
                if (isClearBackStack) {
                    // With NEW_TASK, CLEAR_TASK removes every activity already in the target task,
                    // so this screen becomes its only activity and back has nothing earlier to
                    // return to.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }.run {
                context.startActivity(this)
            }
        }
    }

}
