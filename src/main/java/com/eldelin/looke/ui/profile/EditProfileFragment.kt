/*
 * Edits the signed-in user's profile. Fields are filled from the profile passed as a navigation
 * argument. The address request chains into the province list and then the city list, and a
 * combined flow enables Save only when no field is empty and something differs from its starting
 * value. Save first checks the email, or the phone number once the email is marked valid. Any OTP
 * dialog reports back through a sticky EventBus event, and the final update either uploads the
 * picked photo or sends the address and profile only.
 */
package com.eldelin.looke.ui.profile

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ActivityCommunicator
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.event.OtpEvent
import com.eldelin.looke.data.model.address.AddressResponse
import com.eldelin.looke.data.model.address.City
import com.eldelin.looke.data.model.address.Province
import com.eldelin.looke.data.model.profile.ProfileRequest
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.ui.profile.otp.OtpFragment
import com.eldelin.looke.ui.v2.signupmission.SignUpMissionActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.prirozo.corbind.view.clicks
import ru.prirozo.corbind.widget.textChanges

class EditProfileFragment : BaseFragment() {

    /**
     * Spinner listeners call this so that onChangeSpinnerValue can emit the new position. One
     * instance is held per spinner in provinceChangeListener and cityChangeListener.
     */
    interface OnSpinnerItemChanged {
        fun onChangeValue(position: Int)
    }

    /**
     * Called from onActivityResult after imagePath is set, so that onImageHasChanged re-emits the
     * new path.
     */
    interface OnImageHasChanged {
        fun onChanged()
    }

    /**
     * Per-field result of checkStateField, gathered by enableSaveWhenAllFilled to decide whether
     * Save is enabled.
     */
    enum class FieldState {
        STATE_EMPTY,
        STATE_CHANGED,
        STATE_UNCHANGED
    }

    private lateinit var activityCommunicator: ActivityCommunicator
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var adapterCity: ArrayAdapter<String>
    private lateinit var adapterProvince: ArrayAdapter<String>
    private val args by navArgs<EditProfileFragmentArgs>()
    private val gender = arrayOf("Laki-Laki", "Perempuan")
    private val viewModel by viewModel<ProfileViewModel>()
    /**
     * Loaded in onViewCreated and passed to the address, phone-validation, upload and update
     * requests.
     */
    private var token = ""
    /**
     * Holds "L" or "P". It is seeded from the profile's stored gender and overwritten by a
     * dropdown pick, and it stays empty if the profile has no gender and none is picked.
     */
    private var genderSend = ""
    lateinit var profileResponse: ProfileResponse
    /**
     * Empty until an image is picked. A non-empty path makes updateProfile upload the photo
     * instead of only updating the address.
     */
    var imagePath = ""
    private var listProvince = ArrayList<Province>()
    private var listCity = ArrayList<City>()
    private var listSpinnerCity = ArrayList<String>()
    private var listSpinnerProvince = ArrayList<String>()
    /**
     * Rebuilt from profileResponse.skinConcern on every call to updateProfile.
     */
    private var skinConcernId = ArrayList<Int>()
    /**
     * Province and city names taken from the address response and used to preselect the spinners
     * once their lists arrive. An empty string means nothing to preselect.
     */
    private var provinceSelected = ""
    private var citySelected = ""
    private val REQUEST_CAMERA_STORAGE = 3
    private var parentNavigation: NavController? = null
    private var datePickerDialog: DatePickerDialog? = null
    var imageChangeListener: OnImageHasChanged? = null
    var provinceChangeListener: OnSpinnerItemChanged? = null
    var cityChangeListener: OnSpinnerItemChanged? = null
    /**
     * Read from preferences. When true, the email field is locked and Save goes straight to phone
     * validation.
     */
    private var isEmailValid = false
    private var isFromRedeemReward = 0
    /**
     * Sent as city_id. It is set to the first city each time a city list loads, then replaced by
     * the id of whichever city is selected.
     */
    private var cityId = 0

    /**
     * Snapshots taken at the end of setViewData, compared against the live gender and birthday
     * text to tell changed from unchanged.
     */
    var genderDefault: String = ""
    var birthDayDefault: String = ""
    /**
     * These stay -1 until a saved province or city is preselected. Until then any real position,
     * such as 0, compares as changed.
     */
    var spinnerProvincePreviousPos: Int = -1
    var spinnerCityPreviousPos: Int = -1

    private var phoneNumber = ""
    private var isPhoneVerified = false
    /**
     * Passed to phone validation and to the OTP dialog when Save is pressed.
     */
    var currentPhoneNumber = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The `as` cast throws if the host activity does not implement ActivityCommunicator.
        activityCommunicator = activity as ActivityCommunicator
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val preferences = SharedPreferences(requireContext())
                    // If a profile update was requested, the flag is cleared before opening the
                    // sign-up mission screen, so the next back press simply pops this screen.
                    if (preferences.loadBoolean("is_req_update_profile")) {
                        preferences.save("is_req_update_profile", false)
                        SignUpMissionActivity.start(requireContext(), false, 1)
                    } else {
                        parentNavigation?.popBackStack()
                    }
                }
            })
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: profileResponse must be set before setViewData and the flows read it, and
        // the adapters must exist before the spinners get them.
        profileResponse = args.profile
        isFromRedeemReward = args.isFromRedeemReward
        activityCommunicator.enableTouch()

        // Formatting with %s turns a missing token into the text "null" rather than a null
        // reference.
        token = String.format("%s", SharedPreferences(requireContext()).loadString("token"))
        isEmailValid = SharedPreferences(requireContext()).loadBoolean("isemailvalid")
        // A validated email is locked. Otherwise the email stays editable and Save starts enabled,
        // until the combined flow sets it.
        if (isEmailValid) {
            view.findViewById<AppCompatEditText>(R.id.ed_email)?.isEnabled = false
        } else {
            view.findViewById<AppCompatButton>(R.id.btn_save)?.isEnabled = true
            view.findViewById<AppCompatEditText>(R.id.ed_email)?.isEnabled = true
        }

        // With no stored birth date, today's date is shown and the field can be edited. A stored
        // date locks the field. Only the date picker writes birth_date, so a prefilled date alone
        // is sent as "".
        if (profileResponse.birth_date == null) {
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            val currentDate = sdf.format(Date())
            view.findViewById<AppCompatEditText>(R.id.ed_birthday)?.isEnabled = true
            view.findViewById<AppCompatEditText>(R.id.ed_birthday)?.setText(currentDate)
        } else {
            view.findViewById<AppCompatEditText>(R.id.ed_birthday)?.isEnabled = false
        }

        // The adapters wrap the same list instances that responseCity and responseProvinci clear
        // and refill, so those lists must never be replaced, only mutated.
        adapterCity = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            listSpinnerCity
        )
        adapterProvince = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            listSpinnerProvince
        )
        adapterProvince.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        view.findViewById<AppCompatSpinner>(R.id.sp_provinsi)?.adapter = adapterProvince
        view.findViewById<AppCompatSpinner>(R.id.sp_city)?.adapter = adapterCity

        // This stays null when the activity has no nav_host view, and the popBackStack calls then
        // do nothing.
        parentNavigation = activity?.findViewById<View>(R.id.nav_host)?.let { Navigation.findNavController(it) }
        // Starts the chain: the address response requests provinces, and selecting a province
        // requests its cities.
        viewModel.getAddress(token)
        createDatePicker()
        setViewData()
        // Runs after setViewData, so genderDefault and birthDayDefault are set before the text
        // flows are compared against them.
        enableSaveWhenAllFilled()
        setOnClick()
        observerData()
        requestPermission()

    }

    /**
     * Asks for camera and both storage permissions together if any one is missing, on API 23 and
     * above. The outcome arrives in onRequestPermissionsResult.
     */
    private fun requestPermission() {
        if ((ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                REQUEST_CAMERA_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any single denial shows a message. Nothing here stops the image picker from being
        // opened.
        if (requestCode == REQUEST_CAMERA_STORAGE && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) showSnackBar("Need Permission Access")
    }

    /**
     * Nulling the dialog lets onStart rebuild it. Unregistering pairs with the register call in
     * onStart.
     */
    override fun onStop() {
        datePickerDialog?.dismiss()
        datePickerDialog = null
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun enableSaveWhenAllFilled() {
        // Save is enabled when no field is empty and at least one field has changed
        combine(
            *arrayOf(
                onChangeSpinnerValue("province").map {
                    // Spinner positions are compared as strings against the position recorded at
                    // preselection.
                    checkStateField(it.toString(), spinnerProvincePreviousPos.toString())
                },
                onChangeSpinnerValue("city").map {
                    checkStateField(it.toString(), spinnerCityPreviousPos.toString())
                },
                AddressStateFlow(view?.findViewById<TextView>(R.id.ed_address)!!.textChanges(), this),
                view?.findViewById<TextView>(R.id.ed_full_name)!!.textChanges().map {
                    checkStateField(it.toString(), profileResponse.fullName.toString())
                },
                view?.findViewById<TextView>(R.id.ed_email)!!.textChanges().map {
                    checkStateField(it.toString(), profileResponse.email.toString())
                },
                PhoneStateFlow(this, view?.findViewById<TextView>(R.id.ed_no_tlp)!!.textChanges()),
                view?.findViewById<TextView>(R.id.ed_gender)!!.textChanges().map {
                    checkStateField(it.toString(), genderDefault)
                },
                view?.findViewById<TextView>(R.id.ed_birthday)!!.textChanges().map {
                    checkStateField(it.toString(), birthDayDefault)
                },
                onImageHasChanged().map {
                    // The image field is never EMPTY, so having no new photo never blocks Save.
                    if (it.isEmpty()) FieldState.STATE_UNCHANGED else FieldState.STATE_CHANGED
                }
            )
        ) { states ->
            states.none { it == FieldState.STATE_EMPTY } && states.any { it == FieldState.STATE_CHANGED }
        }.onEach { view?.findViewById<AppCompatButton>(R.id.btn_save)?.isEnabled = it }.launchIn(this)
    }

    /**
     * Emits the spinner's current position first, then each position pushed through the registered
     * listener. Only one listener per spinner type is kept, and it is cleared when collection
     * stops.
     */
    private fun onChangeSpinnerValue(typeSpinner: String): Flow<Int> = channelFlow {
        val listener = object : OnSpinnerItemChanged {
            override fun onChangeValue(position: Int) {
                offer(position)
            }
        }
        if (typeSpinner == "province") {
            offer(provincePosition)
            provinceChangeListener = listener
        } else {
            offer(cityPosition)
            cityChangeListener = listener
        }
        awaitClose {
            if (typeSpinner == "province") provinceChangeListener = null else cityChangeListener = null
        }
    }

    /**
     * Emits the current imagePath and then every path reported through imageChangeListener,
     * clearing the listener when collection stops.
     */
    private fun onImageHasChanged(): Flow<String> = channelFlow {
        offer(imagePath)
        imageChangeListener = object : OnImageHasChanged {
            override fun onChanged() {
                offer(imagePath)
            }
        }
        awaitClose { imageChangeListener = null }
    }

    /**
     * The empty check comes first, so an empty value is EMPTY even when the previous value was
     * also empty. For example, ("", "x") gives EMPTY, ("x", "x") gives UNCHANGED and ("y", "x")
     * gives CHANGED.
     */
    fun checkStateField(currentVal: String, prevVal: String): FieldState {
        return if (currentVal.isEmpty()) {
            FieldState.STATE_EMPTY
        } else if (currentVal != prevVal) {
            FieldState.STATE_CHANGED
        } else {
            FieldState.STATE_UNCHANGED
        }
    }

    private fun setOnClick() {
        view?.findViewById<View>(R.id.ed_birthday)!!.clicks().onEach {
            datePickerDialog?.show()
        }.launchIn(this)

        // A click opens the full gender list without any typing.
        view?.findViewById<AutoCompleteTextView>(R.id.ed_gender)?.setOnClickListener {
            view?.findViewById<AutoCompleteTextView>(R.id.ed_gender)?.showDropDown()
        }
        // Position 0 maps to "L" and any other position to "P", matching the order of the gender
        // array and the "l" case in setViewData.
        view?.findViewById<AutoCompleteTextView>(R.id.ed_gender)
            ?.setOnItemClickListener { _, _, position, _ ->
                genderSend = if (position == 0) "L" else "P"
            }
        // With a validated email, the phone number is checked. Otherwise the email is checked
        // first. Save is hidden behind the progress bar until responseValidatePhone or
        // responseEmail restores it.
        view?.findViewById<View>(R.id.btn_save)!!.clicks().onEach {
            if (isEmailValid) {
                viewModel.getValidatePhone(token, currentPhoneNumber)
            } else {
                val email = view?.findViewById<AppCompatEditText>(R.id.ed_email)?.text
                viewModel.checkEmail(
                    String.format("%s", email)
                )
            }
            view?.findViewById<AppCompatButton>(R.id.btn_save)?.visibility = View.INVISIBLE
            view?.findViewById<ProgressBar>(R.id.progress_circular)?.visibility = View.VISIBLE
        }.launchIn(this)

        view?.findViewById<View>(R.id.image_edit)!!.clicks().onEach {
            // The picked image comes back through onActivityResult.
            ImagePicker.create(this).enableLog(true).single().start()
        }.launchIn(this)

        // Selection records the position, feeds the province flow, finds the province id by
        // matching names, and then requests that province's cities. Those cities are handled in
        // responseCity.
        view?.findViewById<AppCompatSpinner>(R.id.sp_provinsi)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedProvince = String.format("%s", parent?.getItemAtPosition(position))
                    provincePosition = parent?.selectedItemPosition ?: -1
                    provinceChangeListener?.onChangeValue(provincePosition)
                    var provinceId = 0
                    // If several provinces share a name the last one wins. If none matches, id 0
                    // is requested.
                    listProvince.forEach { province ->
                        if (province.name == selectedProvince) {
                            provinceId = province.id
                        }
                    }
                    viewModel.getCity(provinceId)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        view?.findViewById<AppCompatSpinner>(R.id.sp_city)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedCity = String.format("%s", parent?.getItemAtPosition(position))
                    cityPosition = parent?.selectedItemPosition ?: -1
                    cityChangeListener?.onChangeValue(cityPosition)
                    // Sets cityId from the name match. If nothing matches, the previous cityId is
                    // kept.
                    listCity.forEach { city ->
                        if (city.name == selectedCity) {
                            cityId = city.id
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }

    /**
     * The dialog opens on today's date and its maxDate blocks future dates. A pick shows
     * dd-MM-yyyy in the field and stores an ISO-like string in profileResponse.birth_date, which
     * updateProfile sends.
     */
    private fun createDatePicker() {
        val calendar: Calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        datePickerDialog =
            DatePickerDialog(requireContext(), { _, mYear, mMonth, mDay ->
                calendar.set(Calendar.YEAR, mYear)
                // Calendar and DatePicker both count months from zero, so the month is set without
                // adjusting.
                calendar.set(Calendar.MONTH, mMonth)
                calendar.set(Calendar.DAY_OF_MONTH, mDay)
                val myFormat = "dd-MM-yyyy"
                val dateFormat = SimpleDateFormat(myFormat, Locale.US)
                val birthDate = dateFormat.format(calendar.time)
                view?.findViewById<AppCompatEditText>(R.id.ed_birthday)?.setText(birthDate)
                view?.findViewById<AppCompatEditText>(R.id.ed_birthday)?.error = null
                // Keeps the current time of day from the calendar, and 'Z' is written as a literal
                // letter. For example, picking 5 March 2000 stores "2000-03-05T" followed by the
                // current clock time.
                profileResponse.birth_date =
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.US
                    ).format(calendar.time)
            }, year, month, day)
        datePickerDialog?.run {
            datePicker.maxDate = System.currentTimeMillis()
        }

    }

    /**
     * Builds the address params and the ProfileRequest from the form fields and profileResponse.
     * The isEmailValid parameter shadows the field of the same name.
     */
    private fun updateProfile(isEmailValid: Boolean) {
        var birthDate = profileResponse.birth_date.run {
            this ?: ""
        }
        val params: HashMap<String, Any> = HashMap()
        params["address"] = String.format("%s", view?.findViewById<AppCompatEditText>(R.id.ed_address)?.text)
        params["city_id"] = cityId

        // Cleared first so that repeated saves do not pile up duplicate ids.
        skinConcernId.clear()
        profileResponse.skinConcern?.let { skinResponse ->
            skinResponse.forEach {
                skinConcernId.add(it.id)
            }
        }

        val name = String.format("%s", view?.findViewById<AppCompatEditText>(R.id.ed_full_name)?.text)
        val email = String.format("%s", view?.findViewById<AppCompatEditText>(R.id.ed_email)?.text)

        val response = ProfileRequest(
            name,
            email,
            birthDate,
            genderSend,
            profileResponse.skinToneId,
            profileResponse.skinTypeId,
            profileResponse.skinUndertoneId,
            skinConcernId,
            String.format("%s", view?.findViewById<AppCompatEditText>(R.id.ed_no_tlp)?.text),
            isEmailValid
        )

        // A picked photo sends the request through the upload call. Otherwise only the address
        // update call is made, carrying the same request.
        if (imagePath.isNotEmpty() && imagePath != "") {
            viewModel.uploadImagePhoto(token, imagePath, response, params)
        } else {
            viewModel.updateAddress(token, params, response)
        }
    }

    /**
     * Fills the form from profileResponse, then records the starting gender, birthday and phone
     * values. It must run after the views exist and before the change flows start.
     */
    private fun setViewData() {
        if (!profileResponse.photo.isNullOrEmpty()) {
            view?.findViewById<ImageView>(R.id.image_profile)?.load(profileResponse.photo.toString())
        }

        view?.findViewById<AppCompatEditText>(R.id.ed_full_name)?.setText(profileResponse.fullName)
        view?.findViewById<AppCompatEditText>(R.id.text_referal_id)?.setText(profileResponse.referalId)
        view?.findViewById<AppCompatEditText>(R.id.text_referal_id)?.isEnabled = false
        view?.findViewById<AppCompatEditText>(R.id.ed_email)?.setText(profileResponse.email)

        // Seeding genderSend means an untouched gender is sent back as it was stored.
        profileResponse.gender?.let {
            genderSend = it
        }

        profileResponse.gender.apply {
            // Matching ignores case. null shows the strip string, "l" shows the first entry, and
            // any other value shows the second.
            when (this?.lowercase()) {
                null -> {
                    view?.findViewById<AutoCompleteTextView>(R.id.ed_gender)
                        ?.setText(getString(R.string.strip))
                }
                "l" -> {
                    view?.findViewById<AutoCompleteTextView>(R.id.ed_gender)
                        ?.setText(gender[0])
                }
                else -> {
                    view?.findViewById<AutoCompleteTextView>(R.id.ed_gender)
                        ?.setText(gender[1])
                }
            }
        }
        adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            gender
        )
        view?.findViewById<AutoCompleteTextView>(R.id.ed_gender)?.run {
            setAdapter(this@EditProfileFragment.adapter)
        }
        // Parsing throws if the stored date does not match the pattern. For example,
        // "1999-12-31T00:00:00.000Z" shows as "31-Dec-1999 " in an English locale, trailing space
        // included, and birthDayDefault captures the same text.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        profileResponse.birth_date?.let {
            val dates = inputFormat.parse(it)
            val sdf = SimpleDateFormat("dd-MMM-yyyy ", Locale.getDefault())
            view?.findViewById<AppCompatEditText>(R.id.ed_birthday)
                ?.setText(sdf.format(dates))
        }

        // A null phone, or the literal text "null", is shown as "0".
        view?.findViewById<AppCompatEditText>(R.id.ed_no_tlp)?.setText(
            profileResponse.phone?.let {
                if (it == "null") {
                    "0"
                } else {
                    it
                }
            } ?: run {
                "0"
            }
        )

        // Read back from the views after every setText above, so the defaults match exactly what
        // the fields display.
        genderDefault = view?.findViewById<AutoCompleteTextView>(R.id.ed_gender)?.text.toString()
        birthDayDefault =
            String.format("%s", view?.findViewById<AppCompatEditText>(R.id.ed_birthday)?.text)
        phoneNumber = String.format("%s", view?.findViewById<AppCompatEditText>(R.id.ed_no_tlp)?.text)
        isPhoneVerified = profileResponse.isPhoneVerified == true
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observerData() {
        viewModel.responseProfile.observe(viewLifecycleOwner) { responseProfile(it) }
        viewModel.responseEmail.observe(viewLifecycleOwner) { responseEmail(it) }
        viewModel.responseAddress.observe(viewLifecycleOwner) { responseAddress(it) }
        viewModel.responseProvince.observe(viewLifecycleOwner) { responseProvinci(it) }
        viewModel.responseCity.observe(viewLifecycleOwner) { responseCity(it) }
        viewModel.responseValidatePhone.observe(viewLifecycleOwner) { responseValidatePhone(it) }
        viewModel.responseValidatePhoneSimple.observe(viewLifecycleOwner) {
            responseValidatePhoneSimple(
                it
            )
        }
    }

    /**
     * Only HasData and EmailNotValide are handled. A valid email is saved to preferences before
     * the update is sent.
     */
    private fun responseEmail(result: ResultState<String>) {
        view?.findViewById<View>(R.id.btn_save)!!.visible()
        view?.findViewById<View>(R.id.progress_circular)!!.gone()
        when (result) {
            is ResultState.HasData -> {
                SharedPreferences(requireContext()).save("isemailvalid", true)
                updateProfile(true)
            }
            is ResultState.EmailNotValide -> showSnackBar(result.message)
        }
    }

    /**
     * Updated by the spinner listeners and emitted first by onChangeSpinnerValue.
     */
    var provincePosition = 0
    var cityPosition = 0
    /**
     * Refills the province list in place and, if the address named a province, selects it and
     * records that position. An unknown name gives position -1. Selecting a province triggers the
     * listener, which requests its cities.
     */
    private fun responseProvinci(result: ResultState<List<Province>>) {
        when (result) {
            is ResultState.HasData -> {
                listProvince.clear()
                listSpinnerProvince.clear()

                listProvince.addAll(result.responseData)
                listProvince.forEach { province ->
                    listSpinnerProvince.add(province.name)
                }
                adapterProvince.notifyDataSetChanged()
                Log.e("position", " $provinceSelected $citySelected")
                if (provinceSelected != "") {
                    val spinnerPosition = adapterProvince.getPosition(provinceSelected)
                    view?.findViewById<AppCompatSpinner>(R.id.sp_provinsi)?.setSelection(spinnerPosition)
                    spinnerProvincePreviousPos = spinnerPosition
                }

            }
            else -> {
                showSnackBar("Gagal mengambil data Province")
            }
        }
    }

    /**
     * Refills the city list in place, defaults to the first city, then moves to the saved city if
     * one is set. citySelected is never cleared, so every later city list is also searched for
     * that name, and spinnerCityPreviousPos is updated to the result.
     */
    private fun responseCity(result: ResultState<List<City>>) {
        when (result) {
            is ResultState.HasData -> {
                listCity.clear()
                listSpinnerCity.clear()

                listCity.addAll(result.responseData)
                listCity.forEach { city ->
                    listSpinnerCity.add(String.format("%s", city.name))
                }
                if (listCity.size > 0) {
                    cityId = listCity[0].id
                }
                adapterCity.notifyDataSetChanged()
                if (listCity.size > 0) view?.findViewById<AppCompatSpinner>(R.id.sp_city)?.setSelection(0)

                if (citySelected != "") {
                    val spinnerPosition = adapterCity.getPosition(citySelected)
                    view?.findViewById<AppCompatSpinner>(R.id.sp_city)?.setSelection(spinnerPosition)
                    spinnerCityPreviousPos = spinnerPosition
                }

            }
            else -> {
                showSnackBar("Gagal mengambil data city")
            }
        }
    }

    // Get data address
    private fun responseAddress(result: ResultState<AddressResponse>) {
        // Shows the address, or "-" when it is null, and stores the province and city names for
        // preselection. Provinces are requested on both success and failure, so the province
        // spinner is filled either way. A null name formats as "null".
        when (result) {
            is ResultState.HasData -> {
                val data = result.responseData
                data.address?.let {
                    view?.findViewById<AppCompatEditText>(R.id.ed_address)?.setText(it)
                } ?: run {
                    view?.findViewById<AppCompatEditText>(R.id.ed_address)?.setText("-")
                }

                data.city?.apply {
                    provinceSelected = String.format("%s", province?.name)
                    citySelected = String.format("%s", name)
                }
                viewModel.getProvince()
            }
            else -> {
                showSnackBar("Gagal mengambil data address")
                viewModel.getProvince()
            }
        }
    }

    /**
     * On success it reads isPhoneVerified from the profile passed in, not from the response. A
     * verified phone under a pending update request caches the returned profile as JSON and opens
     * the sign-up mission screen. Every other success pops back.
     */
    private fun responseProfile(result: ResultState<ProfileResponse>) {
        view?.findViewById<View>(R.id.progress_circular)!!.gone()
        view?.findViewById<View>(R.id.btn_save)!!.visible()
        when (result) {
            is ResultState.HasData -> {
                isPhoneVerified = profileResponse.isPhoneVerified == true
                if (isPhoneVerified) {
                    if (SharedPreferences(requireContext()).loadBoolean("is_req_update_profile")) {
                        Gson().apply {
                            SharedPreferences(requireContext()).save(
                                "user",
                                toJson(result.responseData)
                            )
                        }
                        SignUpMissionActivity.start(requireContext(), false, 1)
                    } else parentNavigation?.popBackStack()
                } else {
                    parentNavigation?.popBackStack()
                }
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

    /**
     * A true result opens a non-cancelable OTP dialog. Its completion returns as an OtpEvent
     * handled by onOtpEvent. A false result sends the update at once.
     */
    private fun responseValidatePhone(result: ResultState<Boolean>) {
        view?.findViewById<View>(R.id.btn_save)!!.visible()
        view?.findViewById<View>(R.id.progress_circular)!!.gone()

        when (result) {
            is ResultState.HasData -> {
                if (result.responseData) {
                    OtpFragment.newInstance(currentPhoneNumber).apply {
                        show(this@EditProfileFragment.childFragmentManager, this.javaClass.canonicalName)
                        this.isCancelable = false
                    }
                } else {
                    updateProfile(true)
                }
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

    /**
     * Any HasData result sends the update whatever its value. States other than HasData and
     * ErrorInformation only restore the Save button.
     */
    private fun responseValidatePhoneSimple(result: ResultState<Boolean>) {
        view?.findViewById<View>(R.id.btn_save)!!.visible()
        view?.findViewById<View>(R.id.progress_circular)!!.gone()

        when (result) {
            is ResultState.HasData -> {
                updateProfile(true)
            }
            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }
        }
    }

    /**
     * Only the first picked image is used. imagePath is set before onChanged so that the flow
     * emits the new path, and the preview is loaded from the image's URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val image: Image = ImagePicker.getImages(data)[0]
            imagePath = image.path
            imageChangeListener?.onChanged()
            Glide.with(requireContext()).load(ImagePicker.getImages(data)[0].uri)
                .into(view?.findViewById<ImageView>(R.id.image_profile)!!)
        }
    }

    /**
     * Rebuilds the dialog that onStop discarded. Registering here delivers any sticky OtpEvent
     * posted while the screen was stopped.
     */
    override fun onStart() {
        super.onStart()
        if (datePickerDialog == null) createDatePicker()
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread. The sticky event is removed after handling so that a later
     * register does not deliver it again. Only a finished OTP triggers the update.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOtpEvent(otpEvent: OtpEvent) {
        if (otpEvent.isOtpFinished) {
            updateProfile(true)
        }
        EventBus.getDefault().removeStickyEvent(otpEvent)
    }

}
