/*
 * A bottom sheet that lets the user choose a bank from a searchable list and returns the choice to
 * whoever registered a DialogRekeningCallback. When the view is created, it reads the stored
 * token, hands it to ReedemViewModel, asks for banks and observes the results into BankAdapter.
 * Typing in the search box updates the view model's keyword. Tapping a bank row stores that bank's
 * logo, name and id, and the view model's isBankValid enables or disables OK. OK sends the stored
 * values to the callback and closes the sheet.
 */
package com.eldelin.looke.ui.v2.bottomdialog.rekening

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelin.looke.common.adapter.BankAdapter
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.hideKeyboard
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.data.model.bank.RespBank
import com.eldelin.looke.databinding.FragmentDialogRekeningBinding
import com.eldelin.looke.ui.v2.reedempoint.ReedemViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DialogRekening : BottomSheetDialogFragment(), BankAdapter.BankAdapterCallback {
    private var _binding: FragmentDialogRekeningBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val reedemViewModel: ReedemViewModel by viewModel()
    private lateinit var bankAdapter: BankAdapter

    /**
     * The last bank tapped in the list; OK sends these as they are, so the defaults are sent if no
     * row was tapped.
     */
    private var mBankName: String = ""
    private var mBankLogo: String = ""
    private var mBankId: Int = 0
    private var token: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogRekeningBinding.inflate(inflater, container, false)
        // The token is read before initObserveViewModel, which passes it to the view model and the
        // bank request.
        token = SharedPreferences(requireContext()).loadString("token").toString()
        // respBanks writes into bankAdapter, so initBankAdapter must have run before any bank
        // result is delivered to the observer set up here.
        initObserveViewModel()
        initBankAdapter()
        loadData()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded once shown
        dialog.setOnShowListener {
            // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
            // super.onCreateDialog.
            val behavior: BottomSheetBehavior<*> = (getDialog() as BottomSheetDialog).getBehavior()
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    interface DialogRekeningCallback {
        fun onOk(bankLogo: String, bankName: String, bankId: Int)
    }

    /**
     * Must be called before the user presses OK; with no callback set, OK just dismisses and
     * nothing is reported.
     */
    fun setOnItemCallback(callback: DialogRekeningCallback) {
        dialogRekeningCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive by this fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAction()
    }

    private fun loadData() {

    }

    private var dialogRekeningCallback: DialogRekeningCallback? = null
    private fun initAction() {
        binding.btnOK.setOnClickListener {
            // Sends the values saved by onBankAdapterClicked, not whatever is highlighted in the
            // list.
            dialogRekeningCallback?.onOk(mBankLogo, mBankName, mBankId)
            dismiss()
        }
    }

    private fun initObserveViewModel() {
        reedemViewModel.token = token
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Only the view model's keyword changes here; this class does not request the list
                // again as the user types.
                reedemViewModel.keyword = editable.toString()

            }

        })

        // The spinner stays visible until respBanks receives one of the result states it handles.
        showLoading()

        reedemViewModel.requestBanks(token, "")
        reedemViewModel.respBanks.observe(this) { respBanks(it) }

        reedemViewModel.isBankValid.observe(this) {
            // A null validity value counts as invalid, so OK stays disabled.
            binding.btnOK.isEnabled = it ?: false
        }

    }

    private fun showLoading() {
        binding.rvBanks.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.rvBanks.visible()
        binding.pbLoading.gone()
    }


    private fun respBanks(result: ResultState<List<RespBank>?>) {
        // Every handled outcome hides the spinner, but only HasData changes the list; a null list
        // is shown as empty rather than keeping old rows.
        if (result is ResultState.HasData) {
            hideLoading()
            bankAdapter.setData(result.responseData ?: emptyList())
        } else if (result is ResultState.ErrorInformation) {
            hideLoading()

        } else if (result is ResultState.NoInternetConnection) {
            hideLoading()

        } else if (result is ResultState.Error) {
            hideLoading()

        } else if (result is ResultState.Timeout) {
            hideLoading()

        }
    }

    private fun initBankAdapter() {
        bankAdapter = BankAdapter(arrayListOf())
        binding.rvBanks.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bankAdapter
        }
        bankAdapter.setOnItemClickCallback(this)

    }

    override fun onBankAdapterClicked(bankLogo: String, bankName: String, bankId: Int) {
        // The id goes to the view model as well as the local fields, alongside the isBankValid
        // value that enables OK.
        reedemViewModel.bankId = bankId
        mBankLogo = bankLogo
        mBankName = bankName
        mBankId = bankId
        // The keyboard is closed after a pick so it does not cover the OK button.
        activity?.hideKeyboard()
    }
}
