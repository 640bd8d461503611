/*
 * Shows the signed-in user's name, phone and address, read from a stored JSON profile, above a
 * form of seven contact fields and an agreement checkbox. onCreateView records a state marker and
 * fills the profile header. onViewCreated then restores the saved form, posts it once and attaches
 * listeners. After that, every text edit and each accepted checkbox click writes all seven values
 * and the checked flag to preferences. It also posts a sticky RegisterGoddessEvent carrying those
 * values, the count of non-blank fields and the flag, which other screens can read.
 */
package com.eldelin.looke.ui.v2.signupmission.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.util.getString
import com.eldelin.looke.common.util.getStringTrim
import com.eldelin.looke.common.util.toast
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.data.event.RegisterGoddessEvent
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.databinding.FragmentRegisterMissionBinding
import com.eldelin.looke.ui.main.MainActivity
import com.eldelin.looke.ui.v2.signupmission.SignUpMissionViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The form state lives in the widgets and under the regis_form_* preference keys, so it survives
 * leaving and returning to this screen.
 */
class RegisterFragment : BaseFragment() {
    /**
     * Non-null view of _binding that is valid only between onCreateView and onDestroyView; any
     * access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * tree after its views are gone.
     */
    private var _binding: FragmentRegisterMissionBinding? = null
    private val signUpMissionViewModel : SignUpMissionViewModel by viewModel()
    private var token: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegisterMissionBinding.inflate(inflater, container, false)

        // Written every time the view is created, before any other setup step.
        SharedPreferences(requireContext())
            .save("last_state_frag_regis", "frag_register")
        token = SharedPreferences(requireContext()).loadString("token").toString()

        // Needs the binding inflated just above, because it writes straight into the header text
        // views.
        loadData()


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before initAction, so the setText calls inside it happen while no TextWatcher is
        // attached yet and fire no per-field sendData.
        loadPreviousData()

        initAction()
    }

    private fun loadPreviousData() {
        with(binding){
            val regisformWa = SharedPreferences(requireContext()).loadString("regis_form_whatsapp").toString()
            etWhatsapp.setText(regisformWa)

            val regisformIg = SharedPreferences(requireContext()).loadString("regis_form_instagram").toString()
            etInstagram.setText(regisformIg)

            val regisformFb = SharedPreferences(requireContext()).loadString("regis_form_facebook").toString()
            etFacebook.setText(regisformFb)

            val regisformTw = SharedPreferences(requireContext()).loadString("regis_form_twitter").toString()
            etTwitter.setText(regisformTw)

            val regisformTT = SharedPreferences(requireContext()).loadString("regis_form_tiktok").toString()
            etTiktok.setText(regisformTT)

            val regisformYt = SharedPreferences(requireContext()).loadString("regis_form_youtube").toString()
            etYoutube.setText(regisformYt)

            val regisformBlg = SharedPreferences(requireContext()).loadString("regis_form_blog").toString()
            etBlog.setText(regisformBlg)

            // The restored checked state is set in code, which does not fire the click listener
            // attached later in initAction.
            val regisFormCheck = SharedPreferences(requireContext()).loadBoolean("regis_form_is_checked")
            cbAggree.isChecked = regisFormCheck

            // One post after all fields are restored, so a subscriber gets the full restored form
            // without waiting for the user to type.
            sendData()
        }
    }

    private fun initAction() {
        with(binding){
            // All seven watchers behave the same: only afterTextChanged does work, and it calls
            // sendData. Each keystroke in any field therefore re-saves and re-posts the whole
            // form, not just that one field.
            etWhatsapp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    sendData()
                }
            })

            etInstagram.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    sendData()
                }
            })
            etFacebook.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    sendData()
                }
            })
            etTwitter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    sendData()
                }
            })
            etTiktok.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    sendData()
                }
            })
            etYoutube.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    sendData()
                }
            })
            etBlog.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    sendData()
                }
            })

            ivEdit.setOnClickListener {
                //  Open Profile
                val mainIntent = Intent(requireContext(), MainActivity::class.java)
                // Set on the companion before startActivity, so the flag already holds when the
                // new activity starts.
                MainActivity.REQ_UPDATE_PROFILE = true
                startActivity(mainIntent)
            }

            cbAggree.setOnClickListener {
                // The click listener runs after the box has toggled, so isChecked is already the
                // new state. With all fields blank and the new state unchecked, a toast is shown
                // and nothing is saved or posted.
                if (totalValidateFilled() == 0 && !cbAggree.isChecked){
                    cbAggree.isChecked = false

                    toast(getString(R.string.error_message_form_cannot_be_empty))
                }else{
                    // In every other case the box keeps its new state, and the form is saved with
                    // that checked flag.

                    val exWa = etWhatsapp.getString()
                    val exIg = etInstagram.getString()
                    val exFb = etFacebook.getString()
                    val exTw = etTwitter.getString()
                    val exTt = etTiktok.getString()
                    val exYt = etYoutube.getString()
                    val exBl = etBlog.getString()

                    //  Save to shared pref
                    SharedPreferences(requireContext())
                        .save("regis_form_whatsapp", exWa)
                    SharedPreferences(requireContext())
                        .save("regis_form_instagram", exIg)
                    SharedPreferences(requireContext())
                        .save("regis_form_facebook", exFb)
                    SharedPreferences(requireContext())
                        .save("regis_form_twitter", exTw)
                    SharedPreferences(requireContext())
                        .save("regis_form_tiktok", exTt)
                    SharedPreferences(requireContext())
                        .save("regis_form_youtube", exYt)
                    SharedPreferences(requireContext())
                        .save("regis_form_blog", exBl)
                    SharedPreferences(requireContext())
                        .save("regis_form_is_checked", cbAggree.isChecked)

                    // Same save-and-post as sendData.
                    EventBus.getDefault().postSticky(
                        RegisterGoddessEvent(
                            exWa,
                            exIg,
                            exFb,
                            exTw,
                            exTt,
                            exYt,
                            exBl,
                            totalValidateFilled(),
                            cbAggree.isChecked
                        )
                    )
                }
            }
        }
    }

    private fun loadData() {
        val gson = Gson()
        // The user entry is expected to hold a ProfileResponse serialized as JSON; Gson maps it
        // back by field names.
        val userProfile = SharedPreferences(requireContext()).loadString("user")
        val dataProfile = gson.fromJson(userProfile, ProfileResponse::class.java)

        with(binding){
            tvName.text = dataProfile.fullName
            // A null phone or address is shown as "-". For example, with no phone and an address
            // present, the first line reads "-" and the second line shows the address.
            tvAddress.text =
                    "${if (dataProfile.phone != null) dataProfile.phone else "-"}" +
                    "\n" +
                    "${if (dataProfile.address != null) dataProfile.address else "-"}"
        }
    }

    /**
     * Takes a snapshot of every field on each call rather than tracking which field changed.
     * Preferences are written first and the event is posted last, so both always describe the same
     * form.
     */
    private fun sendData() {
        // Values are saved and posted untrimmed, as typed, while totalValidateFilled counts on
        // trimmed text. A field holding only spaces is therefore stored as spaces but not counted
        // as filled.
        val exWa = binding.etWhatsapp.getString()
        val exIg = binding.etInstagram.getString()
        val exFb = binding.etFacebook.getString()
        val exTw = binding.etTwitter.getString()
        val exTt = binding.etTiktok.getString()
        val exYt = binding.etYoutube.getString()
        val exBl = binding.etBlog.getString()

        //  Save to shared pref
        SharedPreferences(requireContext())
            .save("regis_form_whatsapp", exWa)
        SharedPreferences(requireContext())
            .save("regis_form_instagram", exIg)
        SharedPreferences(requireContext())
            .save("regis_form_facebook", exFb)
        SharedPreferences(requireContext())
            .save("regis_form_twitter", exTw)
        SharedPreferences(requireContext())
            .save("regis_form_tiktok", exTt)
        SharedPreferences(requireContext())
            .save("regis_form_youtube", exYt)
        SharedPreferences(requireContext())
            .save("regis_form_blog", exBl)
        SharedPreferences(requireContext())
            .save("regis_form_is_checked", binding.cbAggree.isChecked)

        // A sticky post replaces the previous sticky event of this type on the default bus, so a
        // subscriber that registers later still receives the latest form state.
        EventBus.getDefault().postSticky(
            RegisterGoddessEvent(
                exWa,
                exIg,
                exFb,
                exTw,
                exTt,
                exYt,
                exBl,
                totalValidateFilled(),
                binding.cbAggree.isChecked
            )
        )
    }

    /**
     * Counts how many of the seven fields hold non-blank text after trimming, giving a value from
     * 0 to 7. For example, WhatsApp "  " and Instagram "abc" with the rest empty gives 1.
     */
    private fun totalValidateFilled(): Int {
        val exWa = binding.etWhatsapp.getStringTrim().length
        val exIg = binding.etInstagram.getStringTrim().length
        val exFb = binding.etFacebook.getStringTrim().length
        val exTw = binding.etTwitter.getStringTrim().length
        val exTt = binding.etTiktok.getStringTrim().length
        val exYt = binding.etYoutube.getStringTrim().length
        val exBl = binding.etBlog.getStringTrim().length

        // Each field adds at most one, however long its text is.
        var count = 0

        if (exWa > 0){
            count ++
        }

        if (exIg > 0){
            count ++
        }

        if (exFb > 0){
            count ++
        }

        if (exTw > 0){
            count ++
        }

        if (exTt > 0){
            count ++
        }

        if (exYt > 0){
            count ++
        }

        if (exBl > 0){
            count ++
        }

        // A result of 0 is what the checkbox listener treats as an empty form.
        return count
    }

}
