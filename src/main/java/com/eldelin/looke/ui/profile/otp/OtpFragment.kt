/*
 * Shows a dialog that sends a one-time code to the phone number passed in its arguments, lets the
 * user type it and verifies it through OtpViewModel, using a token read from SharedPreferences.
 * When the view is created it registers observers and then asks for a code at once, swapping the
 * send button for a spinner until a response arrives. A successful send stores the returned
 * verification key and starts a two-minute countdown, after which the timer label becomes a resend
 * action. A successful verify posts a sticky OtpEvent with isOtpFinished true after two seconds
 * and cancels the dialog, while the close icon posts it with false.
 */
package com.eldelin.looke.ui.profile.otp

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import com.eldelin.looke.R
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.event.OtpEvent
import com.eldelin.looke.databinding.FragmentOtpBinding
import com.eldelin.looke.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OtpFragment : DialogFragment() {
    private var _binding: FragmentOtpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    var onDismissListener: (() -> Unit)? = null
    private val otpViewModel: OtpViewModel by lazy { getViewModel() }
    private var token = ""
    private var paramPhoneNumber: String? = null
    /**
     * Empty until a send succeeds, so a verify requested before that passes an empty key.
     */
    private var verificationKey = ""

    /**
     * Counts down 120000 ms in 1000 ms ticks and keeps the label disabled so it cannot trigger a
     * resend; for 75000 ms left, minutes is 1 and seconds is 75 - 60 = 15, giving "01:15".
     */
    private val timer: CountDownTimer = object : CountDownTimer(120000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvTimer.isEnabled = false
            binding.tvTimer.text = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
        }

        // Re-enables the label so that tapping it requests a new code.
        override fun onFinish() {
            binding.tvTimer.isEnabled = true
            binding.tvTimer.text = getString(R.string.resend_otp)
            binding.tvTimer.setTextColor(Color.parseColor("#953232"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramPhoneNumber = it.getString(ARG_PHONE_NUMBER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOtpBinding.inflate(inflater, container, false)
        // Loaded before loadData, which sends this token with the first request.
        token = SharedPreferences(requireContext()).loadString("token").toString()
        // Observers are registered before the first request so its response is handled.
        initObserveViewModel()
        loadData()
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before the binding is cleared, because each tick writes to the binding.
        timer.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initAction()
    }

    private fun initAction() {
        binding.pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes the whole pin text to the view model, whose isFormValid then
                // drives the send button.
                otpViewModel.otp = s.toString()
            }
        })

        binding.btnSend.setOnClickListener {
            showLoading()
            // If the argument was absent, toString() on the null phone number sends the text
            // "null".
            otpViewModel.requestVerifyOtp(token, paramPhoneNumber.toString(), verificationKey)
        }

        binding.ivClose.setOnClickListener {
            // Sticky, so a subscriber that registers after the dialog closes still receives the
            // outcome.
            EventBus.getDefault().postSticky(
                OtpEvent(
                    isOtpFinished = false
                )
            )
            dialog?.cancel()
        }

        binding.tvTimer.setOnClickListener {
            showLoading()
            otpViewModel.requestSendOtpToPhone(token, paramPhoneNumber.toString())
        }
    }

    private fun initObserveViewModel() {
        otpViewModel.respSendOtp.observe(this) {
            respSendOtp(it)
        }
        otpViewModel.respVerifyOtp.observe(this) {
            respVerifyOtp(it)
        }
        // This observer uses the view's lifecycle owner, unlike the two result observers, which
        // use the fragment itself.
        otpViewModel.isFormValid.observe(viewLifecycleOwner) {
            // A null value leaves the button disabled.
            binding.btnSend.isEnabled = it ?: false
        }
    }

    private fun loadData() {
        showLoading()
        otpViewModel.requestSendOtpToPhone(token, paramPhoneNumber.toString())
        val desc = "${getString(R.string.desc_otp)} $paramPhoneNumber"
        binding.tvDescOtp.text = desc
    }

    private fun respSendOtp(result: ResultState<String>?) {
        when (result) {
            is ResultState.HasData -> {
                // The pin is cleared and sending is disabled until the form is valid again;
                // start() restarts the countdown from two minutes on every resend.
                binding.btnSend.isEnabled = false
                binding.pinView.setText("")
                binding.tvTimer.setTextColor(Color.parseColor("#14262F"))
                hideLoading()
                timer.start()
                // Replaced on each successful send, so only the latest key is verified.
                verificationKey = result.responseData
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
        }
    }

    private fun respVerifyOtp(result: ResultState<String>?) {
        when (result) {
            is ResultState.HasData -> {
                // Only the spinner is hidden and the send button stays gone, so no second verify
                // can start during the delay.
                binding.pbLoading.gone()
                showSnackBar(result.responseData)
                // This local timer shadows the field; its 2000 ms delay leaves the snackbar
                // visible before the dialog closes.
                val timer = object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        EventBus.getDefault().postSticky(
                            OtpEvent(
                                isOtpFinished = true
                            )
                        )
                        dialog?.cancel()
                    }
                }
                timer.start()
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
        }
    }

    private fun openMainActivity() {
        // Sets static flags on MainActivity, then starts it in a fresh task that clears the back
        // stack, and finishes the host activity.
        val mainActivity = Intent(activity, MainActivity::class.java)
        MainActivity.REQ_UPDATE_PROFILE = false
        MainActivity.REQ_PROFILE = true
        mainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mainActivity)
        activity?.finish()
    }

    private fun showLoading() {
        // The spinner and the send button swap places, so sending is blocked while a request is in
        // flight.
        binding.pbLoading.visible()
        binding.btnSend.gone()
    }

    private fun hideLoading() {
        binding.pbLoading.gone()
        binding.btnSend.visible()
    }

    fun showSnackBar(message: String) {
        // Once the view is destroyed this is null and the message is dropped.
        view?.let {
            Snackbar.make(
                it,
                message,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The close icon and a successful verify both call cancel(), so the listener runs for
        // either outcome.
        onDismissListener?.invoke()
    }

    override fun getTheme(): Int {
        return R.style.NoMarginsDialog
    }

    companion object {
        private const val ARG_PHONE_NUMBER = "arg_phone_number"
        /**
         * The phone number travels in the arguments Bundle, which onCreate reads back, so it
         * survives fragment recreation.
         */
        fun newInstance(
            phoneNumber: String
        ) = OtpFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PHONE_NUMBER, phoneNumber)
            }
        }
    }
}
