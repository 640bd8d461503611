/*
 * Shows an editable form of the user's social media usernames, fills it from the server and sends
 * edits back. onViewCreated reads the token, then observerData asks the view model for the saved
 * entries, mirrors every field into the view model as it changes and watches three results. Loaded
 * entries are placed into fields by their numeric id. Saving hides the button behind a progress
 * spinner, sends a JSON array of the non-empty fields, and resultUpdate restores the button and
 * leaves the screen on success. The id-to-field mapping in respSocialMedia and generateDataToJson
 * must stay the same.
 */
package com.eldelin.looke.ui.socialmedia

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.fragment.findNavController
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.getString
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.data.model.socialmedia.RespSocialMedia
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialMediaFragment : BaseFragment() {

    /**
     * Starts as an empty string and is replaced in onViewCreated; it becomes null only when no
     * context is attached at that point.
     */
    private var token: String? = ""

    /**
     * Obtained through Koin and tied to this fragment; it holds one string per field, the loaded
     * entries and the save result.
     */
    private val viewModelSocMed: SocialMediaViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_social_media, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observerData, which uses the token to request the saved entries.
        token = context?.let { SharedPreferences(it).loadString("token").toString() }

        observerData()

        // The button is only hidden here; resultUpdate makes it visible again when any save result
        // arrives, so a second tap can't be made while a save is in progress.
        requireView().findViewById<AppCompatButton>(R.id.btn_save).setOnClickListener {
            requireView().findViewById<View>(R.id.btn_save).gone()
            requireView().findViewById<View>(R.id.progress_circular).visible()
            // The payload is built from the current text of the fields at tap time, not from the
            // copies held in the view model.
            viewModelSocMed.updateUserSocMed("$token", generateDataToJson())
        }
    }

    private fun observerData() {
        // No request is made when the token is null, so the fields stay empty.
        token?.let { viewModelSocMed.requestSocialMedias(it) }

        // Each watcher copies the finished text into the matching view model field. Because
        // setText also triggers these watchers, values loaded in respSocialMedia reach the view
        // model too, which keeps isFormAllEmpty in step with what the user sees.
        requireView().findViewById<TextView>(R.id.etWhatsapp).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable.let {
                    viewModelSocMed.whatsapp = it.toString()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.etInstagram).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable.let {
                    viewModelSocMed.instagram = it.toString()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.etFacebook).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable.let {
                    viewModelSocMed.facebook = it.toString()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.etTwitter).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable.let {
                    viewModelSocMed.twitter = it.toString()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.etTiktok).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable.let {
                    viewModelSocMed.tiktok = it.toString()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.etYoutube).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable.let {
                    viewModelSocMed.youtube = it.toString()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.etBlog).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable.let {
                    viewModelSocMed.blog = it.toString()
                }
            }
        })

        // The save button is enabled whenever the observed value is false and disabled when it is
        // true.
        viewModelSocMed.isFormAllEmpty().observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatButton>(R.id.btn_save).isEnabled = !it
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // do not touch a dead view.
        viewModelSocMed.respSocialMedia.observe(viewLifecycleOwner){
            respSocialMedia(it)
        }

        viewModelSocMed.responseUpdateSocMed.observe(viewLifecycleOwner){
            resultUpdate(it)
        }
    }

    /**
     * A null result matches no branch and changes nothing. On data, each entry fills one field;
     * the other cases show a snack bar and leave the fields as they are.
     */
    private fun respSocialMedia(result: ResultState<List<RespSocialMedia>>?) {
        when (result) {
            is ResultState.HasData -> {
                for (resp in result.responseData) {
                    // A null value becomes an empty string, so that field is cleared rather than
                    // left with old text.
                    val username = resp.value.let {
                        it
                    } ?: run {
                        ""
                    }

                    // Ids map to fields as 1 Instagram, 2 Facebook, 3 Twitter, 4 TikTok, 5
                    // YouTube, 6 Blog, 7 WhatsApp. An unknown id is ignored, and if two entries
                    // share an id the later one wins.
                    when (resp.socialMediaId) {
                        1 -> {
                            requireView().findViewById<AppCompatEditText>(R.id.etInstagram).setText(username)
                        }
                        2 -> {
                            requireView().findViewById<AppCompatEditText>(R.id.etFacebook).setText(username)
                        }
                        3 -> {
                            requireView().findViewById<AppCompatEditText>(R.id.etTwitter).setText(username)
                        }
                        4 -> {
                            requireView().findViewById<AppCompatEditText>(R.id.etTiktok).setText(username)
                        }
                        5 -> {
                            requireView().findViewById<AppCompatEditText>(R.id.etYoutube).setText(username)
                        }
                        6 -> {
                            requireView().findViewById<AppCompatEditText>(R.id.etBlog).setText(username)
                        }
                        7 -> {
                            requireView().findViewById<AppCompatEditText>(R.id.etWhatsapp).setText(username)
                        }
                    }
                }
            }
            is ResultState.ErrorInformation -> {
                this.showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                this.showSnackBar(this.getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                // Error and Timeout carry a string resource id, resolved here, while
                // ErrorInformation carries ready text.
                this.showSnackBar(this.getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                this.showSnackBar(this.getString(result.errorMessage))
            }
        }
    }

    /**
     * The spinner is hidden and the button shown before the branch is chosen, so every outcome, a
     * null one included, lets the user try again.
     */
    private fun resultUpdate(result: ResultState<String>?) {
        requireView().findViewById<View>(R.id.progress_circular).gone()
        requireView().findViewById<View>(R.id.btn_save).visible()

        when (result) {
            is ResultState.HasData -> {
                // On success the screen closes by popping the back stack; on any failure it stays
                // open with the entered text intact.
                findNavController().popBackStack()
            }
            is ResultState.ErrorInformation -> {
                this.showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                this.showSnackBar(this.getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                this.showSnackBar(this.getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                this.showSnackBar(this.getString(result.errorMessage))
            }
        }
    }

    /**
     * Builds the request body from the fields' current text. A field left empty is left out of the
     * array, not sent as an empty value. For example, WhatsApp "abc", Instagram "def" and all
     * others empty gives
     * [{"social_media_id":7,"value":"abc"},{"social_media_id":1,"value":"def"}].
     */
    private fun generateDataToJson(): String {
        val jsonArray = JSONArray()

        val whatsapp = requireView().findViewById<EditText>(R.id.etWhatsapp).getString()
        val instagram = requireView().findViewById<EditText>(R.id.etInstagram).getString()
        val facebook = requireView().findViewById<EditText>(R.id.etFacebook).getString()
        val twitter = requireView().findViewById<EditText>(R.id.etTwitter).getString()
        val tiktok = requireView().findViewById<EditText>(R.id.etTiktok).getString()
        val youtube = requireView().findViewById<EditText>(R.id.etYoutube).getString()
        val blog = requireView().findViewById<EditText>(R.id.etBlog).getString()

        // WhatsApp is added first, so the array order is id 7 and then ids 1 to 6, whichever are
        // present.
        if (whatsapp.isNotEmpty() && whatsapp.length > 0){
            val jsonObj = JSONObject()
            jsonObj.put("social_media_id", 7)
            jsonObj.put("value", whatsapp)
            jsonArray.put(jsonObj)
        }

        if (instagram.isNotEmpty() && instagram.length > 0){
            val jsonObj = JSONObject()
            jsonObj.put("social_media_id", 1)
            jsonObj.put("value", instagram)
            jsonArray.put(jsonObj)
        }

        if (facebook.isNotEmpty() && facebook.length > 0){
            val jsonObj = JSONObject()
            jsonObj.put("social_media_id", 2)
            jsonObj.put("value", facebook)
            jsonArray.put(jsonObj)
        }

        if (twitter.isNotEmpty() && twitter.length > 0){
            val jsonObj = JSONObject()
            jsonObj.put("social_media_id", 3)
            jsonObj.put("value", twitter)
            jsonArray.put(jsonObj)
        }

        if (tiktok.isNotEmpty() && tiktok.length > 0){
            val jsonObj = JSONObject()
            jsonObj.put("social_media_id", 4)
            jsonObj.put("value", tiktok)
            jsonArray.put(jsonObj)
        }

        if (youtube.isNotEmpty() && youtube.length > 0){
            val jsonObj = JSONObject()
            jsonObj.put("social_media_id", 5)
            jsonObj.put("value", youtube)
            jsonArray.put(jsonObj)
        }

        if (blog.isNotEmpty() && blog.length > 0){
            val jsonObj = JSONObject()
            jsonObj.put("social_media_id", 6)
            jsonObj.put("value", blog)
            jsonArray.put(jsonObj)
        }

        // With every field empty the result is "[]".
        return jsonArray.toString()
    }
}
