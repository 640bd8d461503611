/*
 * Lets the user change their password from three fields: current, new and confirmation.
 * Text-change flows validate each field, copy accepted text into a shared map, and enable the save
 * button only when all three checks pass. A save click sends the stored token and that map to the
 * view model. The observed result restores the button, clears the fields and shows a snackbar,
 * going back on success. A global layout listener posts a delayed scroll; onStart registers it
 * again, and onStop cancels the scroll and removes the listener.
 */
package com.eldelin.looke.ui.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.prirozo.corbind.view.clicks
import ru.prirozo.corbind.widget.textChanges

class ChangePasswordFragment : BaseFragment() {

    /**
     * These three fields are shared by the layout listener, the runnable from handlerRunnable and
     * onStop. A non-null reservedRunnable means a scroll is already pending.
     */
    private var globalLayoutObserver: OnGlobalLayoutListener? = null
    private var reservedRunnable: Runnable? = null
    private var handler: Handler? = null

    private val settingViewModel: SettingViewModel by viewModel()
    /**
     * Holds the request values under the keys "password", "new_password" and "confirm_password".
     * The text-change flows write to it, and the save click passes it to changePassword.
     */
    private val dataPassword = HashMap<String, String>()
    private var token: String = ""
    private var showPassword: Boolean = false
    private var showPasswordNew: Boolean = false
    private var showPasswrodConfirm: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedPref = SharedPreferences(requireContext())
        // The token is read here, before setActionViewButton wires the save click, so any click
        // uses the loaded value.
        token = sharedPref.loadString("token")

        setActionViewButton()
        // Observing with viewLifecycleOwner stops results from reaching onResultPasswordChange
        // once the view is destroyed, since that method calls requireView.
        settingViewModel.responseChangePassword.observe(viewLifecycleOwner, {
            onResultPasswordChange(it)
        })
    }

    private fun setActionViewButton() {
        // The listener runs on every layout pass. The null check lets only one runnable wait at a
        // time, so many layout passes within 200 ms lead to a single scroll.
        globalLayoutObserver = OnGlobalLayoutListener {
            if (handler == null) handler = Handler(Looper.getMainLooper())
            if (reservedRunnable == null) {
                reservedRunnable = handlerRunnable()
                handler?.postDelayed(reservedRunnable!!, 200)
            }
        }
        val mainLayout =
            requireView().findViewById<ConstraintLayout>(R.id.mainLayout)
        mainLayout.viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutObserver)

        // combine emits only after each of the three flows has emitted at least once, and then
        // again whenever any one of them emits.
        var buttonEnabledFlow = combine(
            requireView().findViewById<AppCompatEditText>(R.id.ed_password)
                .textChanges()
                .map { text -> text.length > 5}.onEach {
                    // A field is valid only with six or more characters. For "abc", the length is
                    // 3, which is more than 1, so only an error is shown and the map keeps its old
                    // value. For "a", the text is stored even though the flow reports it invalid.
                    if(!it) {
                        if (requireView().findViewById<AppCompatEditText>(R.id.ed_password).length() > 1)
                            requireView().findViewById<AppCompatEditText>(R.id.ed_password).error = getString(R.string.password_lenght)
                        else dataPassword["password"] = requireView().findViewById<AppCompatEditText>(R.id.ed_password).text.toString()
                    }
                    else dataPassword["password"] = requireView().findViewById<AppCompatEditText>(R.id.ed_password).text.toString()
                },
             requireView().findViewById<AppCompatEditText>(R.id.ed_new_password)
                .textChanges()
                .map { text  -> text.length > 5 }.onEach {
                    // Same rule as the current password: "abcdef" is valid and stored, a two to
                    // five character value shows an error, and a single character is stored
                    // without an error.
                    if(!it) {
                        if (requireView().findViewById<AppCompatEditText>(R.id.ed_new_password).length() > 1)
                            requireView().findViewById<AppCompatEditText>(R.id.ed_new_password).error = getString(R.string.password_lenght)
                        else dataPassword["new_password"] = requireView().findViewById<AppCompatEditText>(R.id.ed_new_password).text.toString()
                    }
                    else dataPassword["new_password"] = requireView().findViewById<AppCompatEditText>(R.id.ed_new_password).text.toString()
                },
             requireView().findViewById<AppCompatEditText>(R.id.ed_confir_new_password)
                .textChanges()
                .map { text  -> text.toString() == requireView().findViewById<AppCompatEditText>(R.id.ed_new_password).text.toString() }.onEach {
                    if(!it){
                        requireView().findViewById<AppCompatEditText>(R.id.ed_confir_new_password).error = getString(R.string.password_not_match)
                    }
                    else dataPassword["confirm_password"] = requireView().findViewById<AppCompatEditText>(R.id.ed_confir_new_password).text.toString()
                },

            ) { passwordValid, newPasswordValid, confirmValid -> passwordValid && newPasswordValid && confirmValid && requireView().findViewById<AppCompatEditText>(R.id.ed_confir_new_password).text.toString() == requireView().findViewById<AppCompatEditText>(R.id.ed_new_password).text.toString() }
        // The final lambda compares both texts again, because the confirmation check above can be
        // stale after the new password is edited. launchIn(this) runs the flow in the fragment,
        // which acts as a CoroutineScope here.
        buttonEnabledFlow
            .onEach { enabled -> requireView().findViewById<AppCompatButton>(R.id.btn_save).isEnabled = enabled }
            .launchIn(this)

        // The button is hidden and a progress view shown until onResultPasswordChange makes the
        // button visible again.
        requireView().findViewById<AppCompatButton>(R.id.btn_save).clicks()
            .onEach {
                requireView().findViewById<AppCompatButton>(R.id.btn_save).gone()
                requireView().findViewById<View>(R.id.progress_circular).visible()

                settingViewModel.changePassword(token,dataPassword)
            }
            .launchIn(this)

        requireView().findViewById<AppCompatImageView>(R.id.btn_show_password)
            .setOnClickListener {
                showPassword = !showPassword
                handlePasswordView()
            }
        requireView().findViewById<AppCompatImageView>(R.id.btn_show_password_new)
            .setOnClickListener {
                showPasswordNew = !showPasswordNew
                handleNewPasswordView()
            }
        requireView().findViewById<AppCompatImageView>(R.id.btn_show_password_confir)
            .setOnClickListener {
                showPasswrodConfirm = !showPasswrodConfirm
                handleNewPasswordConfirView()
            }

    }

    /**
     * The runnable measures how much shorter mainLayout is than its root view. Above 100 pixels it
     * scrolls down; for example, a root of 1920 and a layout of 1100 give 820, so a scroll
     * happens.
     */
    private fun handlerRunnable(): Runnable {
        return Runnable {
            val mainLayout =
                view?.findViewById<ConstraintLayout>(R.id.mainLayout)
            if (mainLayout != null) {
                val heightDiff =
                    mainLayout.rootView.height - mainLayout.height
                if (heightDiff > 100) {
                    val scrollView =
                        requireView().findViewById<ScrollView>(R.id.scrollView)
                    // The scroll distance is the ScrollView's bottom coordinate. ScrollView clamps
                    // it to its scroll range, so this scrolls as far down as the content allows.
                    scrollView.scrollBy(0, requireView().findViewById<ScrollView>(R.id.scrollView).bottom)
                }
            }
            // Clearing the field at the end lets the next layout pass post a new scroll.
            reservedRunnable = null
        }
    }

    /**
     * When showPassword is true, HideReturnsTransformationMethod shows the text in plain form with
     * the black icon. When false, PasswordTransformationMethod masks it again.
     */
    private fun handlePasswordView() {
        if (showPassword) {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password___black)
            requireView().findViewById<AppCompatEditText>(R.id.ed_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password)
            requireView().findViewById<AppCompatEditText>(R.id.ed_password).transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun handleNewPasswordView() {
        if (showPasswordNew) {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password_new).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password___black)
            requireView().findViewById<AppCompatEditText>(R.id.ed_new_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password_new).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password)
            requireView().findViewById<AppCompatEditText>(R.id.ed_new_password).transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun handleNewPasswordConfirView() {
        if (showPasswrodConfirm) {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password_confir).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password___black)
            requireView().findViewById<AppCompatEditText>(R.id.ed_confir_new_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password_confir).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password)
            requireView().findViewById<AppCompatEditText>(R.id.ed_confir_new_password).transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * The UI is reset before the result is checked, so the button and fields return whatever the
     * outcome. A null result matches no branch and gets only this reset.
     */
    private fun onResultPasswordChange(result: ResultState<String>?) {

        requireView().findViewById<AppCompatButton>(R.id.btn_save).visible()
        requireView().findViewById<View>(R.id.progress_circular).gone()
        // The button stays disabled after the reset. It is enabled again only when the validation
        // flow emits true.
        requireView().findViewById<AppCompatButton>(R.id.btn_save).isEnabled = false

        requireView().findViewById<AppCompatEditText>(R.id.ed_confir_new_password).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.ed_password).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.ed_new_password).setText("")

        when (result) {

            is ResultState.HasData -> {
                showSnackBar(result.responseData)
                // Only a successful response leaves this screen. The other results keep the user
                // here with the fields empty.
                findNavController().popBackStack()
            }
            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Removing before adding keeps at most one registration of the listener. This covers the
        // first start after onViewCreated has already added it, and also a restart after onStop.
        globalLayoutObserver?.let { listener ->
            view?.findViewById<ConstraintLayout>(R.id.mainLayout)?.viewTreeObserver?.apply {
                removeOnGlobalLayoutListener(listener)
                addOnGlobalLayoutListener(listener)
            }
        }
    }

    override fun onStop() {
        // Removing the pending runnable and the layout listener ensures no scroll runs after the
        // fragment stops. onStart registers the listener again when the fragment restarts.
        if (handler != null) handler?.removeCallbacks(reservedRunnable)
        // Setting these to null lets the next layout pass after a restart create a fresh Handler
        // and runnable.
        reservedRunnable = null
        handler = null
        // Remove layout listener
        requireView().findViewById<ConstraintLayout>(R.id.mainLayout).viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutObserver)

        // This only requests a garbage collection, which the runtime may ignore.
        System.gc()
        super.onStop()
    }
}
