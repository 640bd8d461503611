/*
 * Drives a sign-up screen that checks the form as the user types, fills one shared RegisterRequest
 * and sends it through RegisterViewModel when the sign-up button is pressed. Text and click events
 * from the fields become boolean flows; combine merges them into isFromComplete, and
 * toggleBtnSignup enables the button only when that flag holds and a birthday has been picked. The
 * date picker, the validators and the sign-up click each write their own fields of
 * registerRequest. The view model's result comes back through responseRegister, which on success
 * stores the token, login flag and timeout and opens the home screen.
 */
package com.eldelin.looke.ui.register

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.isEmail
import com.eldelin.looke.data.model.auth.LoginResponse
import com.eldelin.looke.data.model.auth.RegisterRequest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.prirozo.corbind.view.clicks
import ru.prirozo.corbind.widget.textChanges

class RegisterFragment : BaseFragment() {
    private val registerViewModel by viewModel<RegisterViewModel>()
    /**
     * Built once by createDatePicker and only shown by a click on the birthday field, so setView
     * must run before setOnClick.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Starts with all six values null and is filled piece by piece: email, name and confirmation
     * by the validators, birth date by the picker, password and referral at sign-up.
     */
    private var registerRequest: RegisterRequest = RegisterRequest(null, null, null, null, null, null)
    /**
     * Flips on each eye-icon click; handlePasswordView reads it to choose the icon and masking.
     */
    private var showPassword = false
    private var showPasswordConfir = false
    private var isCheckedAgreement = false
    /**
     * Written only by the combined form flow and read by toggleBtnSignup, together with the
     * birthday text.
     */
    private var isFromComplete = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_register,container,false)


    /**
     * setView builds the picker and the validators, setOnClick wires the clicks, and
     * observableResponse listens for the result of registerUser.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setOnClick()
        observableResponse()
    }


    override fun onStop() {
        super.onStop()
    }

    private fun observableResponse(){
        registerViewModel.responseRegister.observe(viewLifecycleOwner) { register ->
             responseRegister(register)
        }
    }

    private fun responseRegister(state: ResultState<LoginResponse>) {
        // Every result, including unhandled ones, first puts the button back and hides the spinner
        // that the sign-up click showed.
        requireView().findViewById<AppCompatButton>(R.id.btn_signup).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE

        when(state){
            is ResultState.HasData -> {
                FirebaseCrashlytics.getInstance().setUserId(requireView().findViewById<AppCompatEditText>(R.id.ed_email).text.toString())

                // Stores the token, a login flag and the expiry value before navigating, so the
                // next screen can read them.
                SharedPreferences(requireContext()).save("token", state.responseData.token)
                SharedPreferences(requireContext()).save("login", true)
                SharedPreferences(requireContext()).save("timeout", state.responseData.expirerIn)
                findNavController().navigate(R.id.homeFragment)
            }
            is ResultState.ErrorInformation -> {
                showSnackBar(state.message)
            }
            is ResultState.Error -> {
                // Error and Timeout carry a string resource id that is resolved here, while
                // ErrorInformation and EmailNotValide carry ready text.
                showSnackBar(getString(state.errorMessage))
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(state.errorMessage))
            }
            is ResultState.EmailNotValide ->{
                showSnackBar(state.message)
            }
            else -> {

            }
        }
    }
    private fun setView() {
        // The birthday field starts flagged with an error; only a date that passes the age check
        // clears it.
        requireView().findViewById<AppCompatEditText>(R.id.ed_birthday).error = "Tanggal lahir perlu di isi!"


        createDatePicker()

        val emailIdFlow: Flow<Boolean> =  requireView().findViewById<TextView>(R.id.ed_email).textChanges().map {
            email->
            email.toString().isEmail()
        }
            .onEach { isValid ->
                if(!isValid){
                    requireView().findViewById<AppCompatEditText>(R.id.ed_email).error = getString(R.string.wrong_format)
                }else{
                    // The request only takes the email while it matches isEmail, so it keeps the
                    // last valid value while the user is typing an invalid one.
                    registerRequest.email = requireView().findViewById<AppCompatEditText>(R.id.ed_email).text.toString()
                }
            }
        // A name needs at least three characters: "Al" fails and "Ali" passes.
        val fullNameFlow: Flow<Boolean> = requireView().findViewById<TextView>(R.id.ed_full_name).textChanges().map {
            (requireView().findViewById<AppCompatEditText>(R.id.ed_full_name).text?.length ?: 0) > 2
        }.onEach { isValid ->
            if(!isValid){
                requireView().findViewById<AppCompatEditText>(R.id.ed_full_name).error = getString(R.string.field_required)
            }else{
                registerRequest.fullName = requireView().findViewById<AppCompatEditText>(R.id.ed_full_name).text.toString()
            }
        }



        // Valid only when the password has at least six characters and matches the confirmation;
        // the password itself is copied into the request only on the sign-up click.
        val passwordFlow: Flow<Boolean> =  requireView().findViewById<TextView>(R.id.ed_password).textChanges().map {
            password ->
            password.length > 5 && password.toString() == requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password).text.toString()
        }.onEach { isValid->
            if(!isValid){
                // Length is checked first, so the mismatch error appears only once the password is
                // long enough.
                if(requireView().findViewById<AppCompatEditText>(R.id.ed_password).text.toString().length <= 5){
                    requireView().findViewById<AppCompatEditText>(R.id.ed_password).error = getString(R.string.password_lenght)
                }else if(requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password).text.toString() != requireView().findViewById<AppCompatEditText>(R.id.ed_password).text.toString()){
                    requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password).error = getString(R.string.password_not_match)
                }
            }else{
                // Editing the password can make it match a confirmation that was flagged earlier,
                // so that old error is removed here.
                if(requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password).error != null){
                    requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password) .error = null
                }
            }
        }

        val confirmPasswordFlow: Flow<Boolean> = requireView().findViewById<TextView>(R.id.ed_confir_password).textChanges().map {
            confirmPassword ->
            confirmPassword.toString() == requireView().findViewById<AppCompatEditText>(R.id.ed_password).text.toString()
        }.onEach { isValid ->
            if(!isValid){
                requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password).error = getString(R.string.password_not_match)
            }else{
                registerRequest.confirmPassword = requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password).text.toString()
            }
        }



       // A click flow only emits when the box is tapped, so until the first tap combine has no
       // value from it and the button stays disabled.
       val checkBoxFlow: Flow<Boolean> = requireView().findViewById<AppCompatCheckBox>(R.id.checkbox_agree).clicks().map {
            requireView().findViewById<AppCompatCheckBox>(R.id.checkbox_agree).isChecked
        }

        // formValues[2] and [3] are ignored; the two password fields are read again so that an
        // edit to either field is judged against the other's current text. For example, "abcdef"
        // in both fields gives length 6 > 5 and equal text, which is valid.
        combine(listOf(emailIdFlow, fullNameFlow,  passwordFlow, confirmPasswordFlow, checkBoxFlow)){ formValues ->
             val password = requireView().findViewById<AppCompatEditText>(R.id.ed_password).text.toString()
             val confirmPassword = requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password).text.toString()
           return@combine formValues[0]  && formValues[1]   && password.length > 5 && password == confirmPassword && formValues[4]
        }.onEach { formValues ->
            this.isFromComplete = formValues
            toggleBtnSignup()
        }.launchIn(this)

    }

    private fun toggleBtnSignup() {
        // Runs both from the form flow and from birthday text changes, so the button updates
        // whichever of the two changes last.
        requireView().findViewById<AppCompatButton>(R.id.btn_signup).isEnabled = this.isFromComplete &&
                requireView().findViewById<AppCompatEditText>(R.id.ed_birthday).text?.isNotEmpty() == true

    }


    private fun setOnClick() {


        requireView().findViewById<AppCompatEditText>(R.id.ed_birthday).clicks().onEach {
            datePickerDialog?.show()
        }.launchIn(this)

        // The spinner replaces the button at this point and stays until responseRegister restores
        // them, which blocks a second submit while a request is running.
        requireView().findViewById<AppCompatButton>(R.id.btn_signup).clicks().onEach {
            registerRequest.password = requireView().findViewById<AppCompatEditText>(R.id.ed_password).text.toString()
            registerRequest.confirmPassword = requireView().findViewById<AppCompatEditText>(R.id.ed_password).text.toString()
            registerRequest.referral = requireView().findViewById<AppCompatEditText>(R.id.ed_referal).text.toString()

            requireView().findViewById<AppCompatButton>(R.id.btn_signup).visibility = View.INVISIBLE
            requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE

            registerViewModel.registerUser(registerRequest)

        }.launchIn(this)




        // A birthday set by the picker changes the text, which re-runs the enable check without
        // waiting for another form event.
        requireView().findViewById<TextView>(R.id.ed_birthday).textChanges().onEach {
            toggleBtnSignup()
        }.launchIn(this)

        requireView().findViewById<AppCompatImageView>(R.id.btn_show_password).setOnClickListener {
            showPassword = !showPassword
            handlePasswordView()
        }

        requireView().findViewById<AppCompatImageView>(R.id.btn_show_password_confir).setOnClickListener {
            showPasswordConfir = !showPasswordConfir
            handlePasswordViewConfir()
        }

        requireView().findViewById<AppCompatTextView>(R.id.ed_term_condition).setOnClickListener {
            findNavController().navigate(RegisterFragmentDirections.actionRegisterFragmentToTermConditionFragment())
        }
    }


    private fun createDatePicker() {
        // This calendar holds the current time and is reused by the listener, which overwrites
        // only year, month and day, so the time of day in birthDate is the moment the picker was
        // built.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        datePickerDialog = DatePickerDialog(requireContext(), { view, selectedYear, selectedMonth, selectedDayOfMonth ->
            calendar[Calendar.YEAR] = selectedYear
            calendar[Calendar.MONTH] = selectedMonth
            calendar[Calendar.DAY_OF_MONTH] = selectedDayOfMonth
            val sdf =
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val date = sdf.format(calendar.getTime())

           // getAge parses the just-formatted dd-MM-yyyy text back; an age under 13 only shows a
           // message and leaves the field and the request as they were.
           if(getAge(date) < 13){
               showSnackBar("Minimal 13 Tahun")
           }else {
               requireView().findViewById<AppCompatEditText>(R.id.ed_birthday).setText(date)
               requireView().findViewById<AppCompatEditText>(R.id.ed_birthday).error = null
               // The field shows dd-MM-yyyy for the user, while the request gets the full
               // timestamp pattern formatted with Locale.US.
               registerRequest.birthDate =
                   SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(
                       calendar.time
                   )
           }
        },year,month,day)
        // Limits the picker to today, so no future birth date can be chosen.
        datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()
    }

     /**
      * Counts whole years from the given dd-MM-yyyy date to today and returns 0 if the text does
      * not parse.
      */
     fun getAge(dateTime: String): Int {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        try {
            val date = dateFormat.parse(dateTime)

            val birthDate = Calendar.getInstance()
            birthDate.time = date
            val birthYear = birthDate.get(Calendar.YEAR)
            val birthMonth = birthDate.get(Calendar.MONTH)
            val birthDay = birthDate.get(Calendar.DAY_OF_MONTH)

            val currentDate = Date()
            val currentCalendar = Calendar.getInstance()
            currentCalendar.time = currentDate
            val currentYear = currentCalendar.get(Calendar.YEAR)
            val currentMonth = currentCalendar.get(Calendar.MONTH)
            val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)

            // Year difference first, then one is taken off if this year's birthday has not come
            // yet. For example, a year difference of 14 with a current month index of 3 and a
            // birth month of 5 gives monthDiff -2, so the age is 13.
            var age = currentYear - birthYear
            val monthDiff = currentMonth - birthMonth
            val dayDiff = currentDay - birthDay

            // Less than a full year counts as zero
            if (age > 0) {
                if (monthDiff < 0 || (monthDiff == 0 && dayDiff < 0)) {
                    age--
                }

                return age
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }
    private fun handlePasswordView(){
        // When shown, the icon is swapped and HideReturnsTransformationMethod reveals the text;
        // otherwise PasswordTransformationMethod masks it again.
        if (showPassword) {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password___black)
            requireView().findViewById<AppCompatEditText>(R.id.ed_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password)
            requireView().findViewById<AppCompatEditText>(R.id.ed_password).transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun handlePasswordViewConfir(){
        // Works like handlePasswordView but for the confirmation field and its own flag, so each
        // field can be shown or hidden on its own.
        if (showPasswordConfir) {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password_confir).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password___black)
            requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.btn_show_password_confir).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_password)
            requireView().findViewById<AppCompatEditText>(R.id.ed_confir_password).transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

}
