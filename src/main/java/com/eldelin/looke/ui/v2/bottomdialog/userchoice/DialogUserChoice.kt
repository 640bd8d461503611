/*
 * Shows a bottom sheet asking the user to confirm, and reports only the confirming tap to whoever
 * registered a DialogUserChoiceCallback. The view binding lives from onCreateView to
 * onDestroyView, and the button listeners are wired in onViewCreated, once the view exists.
 */
package com.eldelin.looke.ui.v2.bottomdialog.userchoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelin.looke.databinding.FragmentDialogUserChoiceBinding

class DialogUserChoice : BottomSheetDialogFragment() {
    private var _binding: FragmentDialogUserChoiceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so views may be touched only
     * while the view is alive.
     */
    private val binding get() = _binding!!

    private var dialogUserChoiceBinding: DialogUserChoiceCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogUserChoiceBinding.inflate(inflater, container, false)
        initObserveViewModel()
        loadData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAction()
    }

    /**
     * Call this before showing the sheet; with no callback set, the confirm button only dismisses.
     */
    fun setOnItemCallback(callback: DialogUserChoiceCallback) {
        dialogUserChoiceBinding = callback
    }

    private fun initAction() {
        binding.btnTidak.setOnClickListener {
            dismiss()
        }

        binding.btnYakin.setOnClickListener {
            dialogUserChoiceBinding?.onPositive()
            dismiss()
        }
    }

    private fun initObserveViewModel() {

    }

    private fun loadData() {

    }

    interface DialogUserChoiceCallback {
        fun onPositive()
    }
}
