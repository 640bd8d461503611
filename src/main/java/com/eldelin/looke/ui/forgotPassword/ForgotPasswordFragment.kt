/*
 * Shows a screen where the user enters an email to request a password reset. The send button is
 * enabled only while the text passes isEmail. Tapping it swaps the button for a progress spinner
 * and passes the email to the view model. Each value of the view model's responseMessage LiveData
 * goes to responseForgot, which restores the button and shows a snackbar. A global layout listener
 * scrolls the form down when the keyboard takes space. setView and setOnClick use requireView, so
 * they run only from onViewCreated.
 */
package com.eldelin.looke.ui.forgotPassword

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.isEmail
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment() {
    private val forgotPasswordViewModel by viewModel<ForgotPasswordViewModel>()
    /**
     * Used to delay the keyboard check below; created on the main thread, so the posted work runs
     * there.
     */
    private val handler = Handler()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setOnClick()
        // Bound to viewLifecycleOwner, so results stop arriving once the fragment's view is
        // destroyed.
        forgotPasswordViewModel.responseMessage.observe(viewLifecycleOwner) {
            responseForgot(it)
        }
    }

    /**
     * Handle the response when forget password
     */
    private fun responseForgot(result: ResultState<String>) {
        // Undo the loading state set in setOnClick before any result is shown, so the user can
        // send again.
        requireView().findViewById<AppCompatButton>(R.id.btn_send).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
        // HasData and ErrorInformation carry ready text; Error and Timeout carry a string resource
        // id resolved through getString.
        if (result is ResultState.HasData) {
            showSnackBar(result.responseData)
        } else if (result is ResultState.ErrorInformation) {
            showSnackBar(result.message)
        } else if (result is ResultState.NoInternetConnection) {
            showSnackBar(getString(R.string.no_internet))
        } else if (result is ResultState.Error) {
            showSnackBar(getString(result.errorMessage))
        } else if (result is ResultState.Timeout) {
            showSnackBar(getString(result.errorMessage))
        }
    }

    private fun setOnClick() {
        requireView().findViewById<AppCompatButton>(R.id.btn_send).setOnClickListener {
            // INVISIBLE keeps the button's space in the layout while the spinner shows.
            requireView().findViewById<AppCompatButton>(R.id.btn_send).visibility = View.INVISIBLE
            requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility =
                View.VISIBLE
            forgotPasswordViewModel.fogotPassword(
                requireView().findViewById<AppCompatEditText>(R.id.ed_email).text.toString(),
            )
        }
    }

    private fun setView() {
        // Fires on every layout pass, including when the keyboard opens or closes, and each pass
        // schedules one delayed check.
        requireView().findViewById<ConstraintLayout>(R.id.mainLayoutForgot).viewTreeObserver.addOnGlobalLayoutListener {
            // Scroll down when keyboard opens
            handler.postDelayed({
                // Looked up through the nullable view because the fragment's view may be gone when
                // the 200 ms delay ends.
                val mainLayout = view?.findViewById<ConstraintLayout>(R.id.mainLayoutForgot)
                if (mainLayout != null) {
                    // Example: root height 2000 and layout height 1200 give 800, above 100, so the
                    // keyboard counts as shown.
                    val heightDiff = mainLayout.rootView.height - mainLayout.height
                    if (heightDiff > 100) { // Keyboard is shown
                        val scrollView = requireView().findViewById<ScrollView>(R.id.scrollViewForgot)
                        // Scrolls by the view's bottom coordinate, which overshoots; ScrollView
                        // clamps the scroll to its content, so it ends at the bottom.
                        scrollView.scrollBy(0, scrollView.bottom)
                    }
                }
            }, 200)
        }
        // text watcher
        requireView().findViewById<AppCompatEditText>(R.id.ed_email)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Rechecks the whole text on every change, so the error and button state
                    // follow each keystroke.
                    val isMailValid = s.toString().isEmail()
                    if (!isMailValid) {
                        requireView().findViewById<AppCompatEditText>(R.id.ed_email).error =
                            getString(R.string.wrong_format)
                        requireView().findViewById<AppCompatButton>(R.id.btn_send).isEnabled = false
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.btn_send).isEnabled = true
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

    }

}
