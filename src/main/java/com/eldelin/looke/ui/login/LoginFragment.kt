/*
 * Drives the login screen: two text watchers validate the email and password fields and enable the
 * login button only when both pass, and the button sends the typed credentials to LoginViewModel,
 * whose LiveData result this fragment observes. A successful result stores the token, a login flag
 * and the expiry in SharedPreferences and opens the home destination; every other result is shown
 * in a snackbar. A global layout listener on the main layout queues a delayed scroll so the form
 * moves into view when the root view is much taller than the layout. Listeners and the pending
 * runnable are attached in setView and onResume and detached and nulled in onStop, so each
 * nullable field also records whether it is currently attached.
 */
package com.eldelin.looke.ui.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.isEmail
import com.eldelin.looke.data.model.auth.LoginRequest
import com.eldelin.looke.data.model.auth.LoginResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment() {

    /**
     * Resolved through Koin's viewModel delegate, so the same LoginViewModel and its last LiveData
     * value survive configuration changes of this fragment.
     */
    private val loginViewModel: LoginViewModel by viewModel()
    /**
     * Watcher and layout listener references are kept so onStop can remove exactly the instances
     * that were added; a null value means none is currently attached.
     */
    private var emailTextChangeListener: TextWatcher? = null
    private var pwdTextChangeListener: TextWatcher? = null
    private var globalLayoutObserver: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Holds the queued scroll runnable; it is non-null while one is pending, which stops later
     * layout passes from queuing another.
     */
    private var reservedRunnable: Runnable? = null
    /**
     * Created lazily on the main looper by the layout listener and dropped in onStop.
     */
    private var handler: Handler? = null
    /**
     * The login button is enabled only while both flags are true; the text watchers write them and
     * updateStateButton reads them.
     */
    private var isEmailValid = false
    private var isPasswordNotEmpty = false
    /**
     * Toggled by the eye icon; false means the password is masked.
     */
    private var showPassword = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // setView looks up widgets through requireView, so it must run here rather than in
        // onCreateView; observableData binds to viewLifecycleOwner, which only exists once the
        // view is created.
        setView()
        setOnClick()
        observableData()
    }

    /**
     * Detaches every listener and queued callback added in setView or onResume and nulls the
     * references, which is what lets onResume build fresh watchers when the fragment comes back.
     */
    override fun onStop() {
        // Cancels a queued scroll so it cannot run after the fragment has stopped.
        handler?.removeCallbacks(reservedRunnable)
        reservedRunnable = null
        handler = null
        this.requireView().findViewById<ConstraintLayout>(R.id.mainLayout).viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutObserver)
        this.requireView().findViewById<AppCompatEditText>(R.id.ed_email).removeTextChangedListener(emailTextChangeListener)
        emailTextChangeListener = null
        this.requireView().findViewById<AppCompatEditText>(R.id.ed_password).removeTextChangedListener(pwdTextChangeListener)
        pwdTextChangeListener = null
        System.gc()
        super.onStop()
    }

    private fun setView() {
        globalLayoutObserver = ViewTreeObserver.OnGlobalLayoutListener {
            // A global layout listener can fire many times in a row; the null checks keep a single
            // handler and at most one queued scroll.
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            if (reservedRunnable == null) {
                reservedRunnable = handlerRunnable()
                // The 200 ms delay lets the layout settle before its heights are read.
                handler?.postDelayed(reservedRunnable,200L)
            }
        }
        this.requireView().findViewById<ConstraintLayout>(R.id.mainLayout).viewTreeObserver.addOnGlobalLayoutListener(globalLayoutObserver)

        emailTextChangeListener = initializeEdEmailTextWatcher()
        this.requireView().findViewById<AppCompatEditText>(R.id.ed_email).addTextChangedListener(emailTextChangeListener)

        pwdTextChangeListener = initializeEdPwdTextWatcher()
        this.requireView().findViewById<AppCompatEditText>(R.id.ed_password).addTextChangedListener(pwdTextChangeListener)
    }

    // Scrolls the form down when the root view is noticeably taller than the layout (e.g. keyboard shown)
    private fun handlerRunnable() = Runnable {
        // The runnable can fire after the view is gone, so the view is checked for null before
        // requireView, which would throw.
        if (view?.findViewById<ConstraintLayout>(R.id.mainLayout) != null) {
            // Example: a root view of 2200 px and a main layout of 1400 px give 800, above the 100
            // px threshold, so the scroll view moves down by its own bottom coordinate; a
            // difference of 100 or less leaves it alone.
            val heightDiff = this.requireView().findViewById<ConstraintLayout>(R.id.mainLayout).rootView.height - this.requireView().findViewById<ConstraintLayout>(R.id.mainLayout).height
            if (heightDiff > 100) {
                this.requireView().findViewById<ScrollView>(R.id.scrollView).scrollBy(0, this.requireView().findViewById<ScrollView>(R.id.scrollView).bottom)
            }
        }
        // Clearing the field lets the next layout pass queue a new scroll.
        reservedRunnable = null
    }

    /**
     * Both callbacks apply the same check, so the flag and the button follow every edit; an
     * invalid value also puts the wrong_format error on the email field.
     */
    private fun initializeEdEmailTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The isNotEmpty check makes an empty field count as invalid as well.
                if (s.toString().isEmail() && s.toString().isNotEmpty()) {
                    isEmailValid = true
                    updateStateButton()
                } else {
                    this@LoginFragment.requireView().findViewById<AppCompatEditText>(R.id.ed_email).error =
                        getString(R.string.wrong_format)
                    isEmailValid = false
                    updateStateButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmail() && s.toString().isNotEmpty()) {
                    isEmailValid = true
                    updateStateButton()
                } else {
                    this@LoginFragment.requireView().findViewById<AppCompatEditText>(R.id.ed_email).error =
                        getString(R.string.wrong_format)
                    isEmailValid = false
                    updateStateButton()
                }
            }
        }
    }

    /**
     * A password counts as filled only when it is longer than one character: "a" keeps the button
     * disabled, "ab" enables it if the email is valid.
     */
    private fun initializeEdPwdTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length > 1) {
                    isPasswordNotEmpty = true
                    updateStateButton()
                } else {
                    isPasswordNotEmpty = false
                    updateStateButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 1) {
                    isPasswordNotEmpty = true
                    updateStateButton()
                } else {
                    isPasswordNotEmpty = false
                    updateStateButton()
                }
            }
        }
    }

    /**
     * The single place that maps the two flags to the button's enabled state; every watcher
     * callback ends here.
     */
    private fun updateStateButton() {
        this.requireView().findViewById<AppCompatButton>(R.id.btn_login).isEnabled = isEmailValid && isPasswordNotEmpty
    }

    private fun observableData() {
        // Bound to viewLifecycleOwner so the observer stops with the view; LiveData hands its
        // latest value to a new observer, so a re-created view receives the last result again.
        loginViewModel.responseLogin.observe(viewLifecycleOwner) { result -> responseLogin(result) }
    }

    /**
     * Every result shows the button again and hides the progress bar, undoing what the login click
     * did before the request.
     */
    private fun responseLogin(result: ResultState<LoginResponse>) {
        this.requireView().findViewById<AppCompatButton>(R.id.btn_login).visibility = View.VISIBLE
        this.requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE

        when (result) {
            is ResultState.HasData -> {
                val crashlytics = FirebaseCrashlytics.getInstance()
                val email = this.requireView().findViewById<AppCompatEditText>(R.id.ed_email).text.toString()
                // On success the email currently in the field becomes the Crashlytics user id, so
                // crash reports are tagged with it.
                crashlytics.setUserId(email)

                // The session is saved under the keys "token", "login" (true) and "timeout" (the
                // response's expirerIn) before navigating away.
                SharedPreferences(this.requireContext()).save("token", result.responseData.token)
                SharedPreferences(this.requireContext()).save("login", true)
                SharedPreferences(this.requireContext()).save("timeout", result.responseData.expirerIn)
                findNavController().navigate(R.id.homeFragment)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.ErrorInformation -> {
                // ErrorInformation carries text shown as is, while Error and Timeout carry a
                // string resource id that goes through getString.
                showSnackBar(result.message)

            }
            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))

            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    private fun setOnClick() {
        this.requireView().findViewById<AppCompatTextView>(R.id.text_forgot_password).setOnClickListener {
            // Both text links clear the two fields before navigating; the watchers then see empty
            // text and disable the login button.
            clearInput()
            findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        }

        this.requireView().findViewById<AppCompatTextView>(R.id.text_create_account).setOnClickListener {
            clearInput()
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment)

        }

        this.requireView().findViewById<AppCompatButton>(R.id.btn_login).setOnClickListener {
            // The button stays hidden and the spinner visible until responseLogin restores them on
            // whatever result arrives.
            this.requireView().findViewById<AppCompatButton>(R.id.btn_login).visibility = View.INVISIBLE
            this.requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
            requestLogin()
        }

        this.requireView().findViewById<AppCompatImageView>(R.id.btn_show_password).setOnClickListener {
            // Flips the flag and applies it, so the icon and the transformation method always
            // change together.
            showPassword = !showPassword
            handlePasswordView()
        }
    }

    private fun clearInput() {
        this.requireView().findViewById<AppCompatEditText>(R.id.ed_password).text?.clear()
        this.requireView().findViewById<AppCompatEditText>(R.id.ed_email).text?.clear()
    }

    private fun handlePasswordView() {
        if (showPassword) {
            this.requireView().findViewById<AppCompatImageView>(R.id.btn_show_password).background = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_show_password___black)
            // HideReturnsTransformationMethod shows the password as plain text;
            // PasswordTransformationMethod masks it again.
            this.requireView().findViewById<AppCompatEditText>(R.id.ed_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            this.requireView().findViewById<AppCompatImageView>(R.id.btn_show_password).background = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_show_password)
            this.requireView().findViewById<AppCompatEditText>(R.id.ed_password).transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun requestLogin() {
        // Reads both fields at the moment of the click and passes them to the view model as a
        // LoginRequest.
        loginViewModel.login(LoginRequest(this.requireView().findViewById<AppCompatEditText>(R.id.ed_email).text.toString(), this.requireView().findViewById<AppCompatEditText>(R.id.ed_password).text.toString()))
    }

    /**
     * Runs after onViewCreated on first display and again after every onStop.
     */
    override fun onResume() {
        super.onResume()
        // Removing before adding keeps a single registration, since setView already added this
        // listener before the first resume.
        this.requireView().findViewById<ConstraintLayout>(R.id.mainLayout).viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutObserver)
        this.requireView().findViewById<ConstraintLayout>(R.id.mainLayout).viewTreeObserver.addOnGlobalLayoutListener(globalLayoutObserver)
        // Watchers are built and attached on resume when onStop has detached them.
        if (emailTextChangeListener == null) {
            emailTextChangeListener = initializeEdEmailTextWatcher()
            this.requireView().findViewById<AppCompatEditText>(R.id.ed_email).addTextChangedListener(emailTextChangeListener)
        }

        if (pwdTextChangeListener == null) {
            pwdTextChangeListener = initializeEdPwdTextWatcher()
            this.requireView().findViewById<AppCompatEditText>(R.id.ed_password).addTextChangedListener(pwdTextChangeListener)
        }
    }
}
