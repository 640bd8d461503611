/*
 * Shows a yes/no confirmation dialog in which the "Ya" button calls a registered callback and then
 * closes the dialog, while "Tidak" only closes it. The view binding exists from onCreateView until
 * onDestroyView. Callers must register a callback with setOnItemCallback before the user taps
 * "Ya", or the tap only dismisses.
 */
package com.eldelin.looke.ui.v2.reedempoint.rekening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.eldelin.looke.databinding.FragmentDialogSetPrimaryAccountBinding

class DialogSetPrimaryAccount : DialogFragment() {
    private var _binding: FragmentDialogSetPrimaryAccountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    interface DialogSetPrimaryCallback {
        fun onYes()
    }

    private var dialogSetPrimaryCallback: DialogSetPrimaryCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogSetPrimaryAccountBinding.inflate(inflater, container, false)

        initObserveViewModel()
        loadData()

        return binding.root
    }

    private fun loadData() {

    }

    private fun initObserveViewModel() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view hierarchy.
        _binding = null
    }

    fun setOnItemCallback(callback: DialogSetPrimaryCallback) {
        this.dialogSetPrimaryCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAction()
    }
    private fun initAction() {
        binding.btnTidak.setOnClickListener {
            dismiss()
        }

        binding.btnYa.setOnClickListener {
            // With no callback registered, this does nothing and the dialog just closes.
            dialogSetPrimaryCallback?.onYes()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists, to stretch it to full width while its
        // height follows the content.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

}
