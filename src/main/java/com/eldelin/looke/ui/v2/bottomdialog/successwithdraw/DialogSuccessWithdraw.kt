package com.eldelin.looke.ui.v2.bottomdialog.successwithdraw

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldelin.looke.databinding.FragmentDialogSuccessWithdrawBinding
import com.eldelin.looke.ui.main.MainActivity
import com.eldelin.looke.ui.v2.historyreedem.HistoryReedemPointActivity

/**
 * Shown once a withdrawal request is stored. The caller makes it non-cancelable, so its two
 * buttons are the only ways out, and both leave the finished withdraw flow: History opens the
 * withdrawal history in a fresh task (its back then leads to the main screen), Back returns to the
 * main screen.
 */
class DialogSuccessWithdraw : BottomSheetDialogFragment() {
    private var _binding: FragmentDialogSuccessWithdrawBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogSuccessWithdrawBinding.inflate(inflater, container, false)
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

    private fun initAction() {
        binding.btnHistory.setOnClickListener {
            HistoryReedemPointActivity.start(requireContext(), isClearBackStack = true, isFromReedeem = true)
            dismiss()
        }

        binding.btnBack.setOnClickListener {
            // NEW_TASK with CLEAR_TASK closes the withdraw screens and leaves the main screen alone
            // in the task.
            val intent = Intent(requireContext(), MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            dismiss()
        }
    }
}
