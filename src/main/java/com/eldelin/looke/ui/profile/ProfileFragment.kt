/*
 * Shows the signed-in user's profile screen: on view creation it reads the token and email-valid
 * flag from preferences, asks ProfileViewModel for the profile and the interest list, and fills
 * the views as the two LiveData results arrive. The loaded ProfileResponse is kept in a field that
 * the edit actions and the invalid-email dialog both need, so those do nothing until the first
 * profile result arrives. Click handlers route to other screens through the navigation graph, open
 * an email client or the about screen, or log out by clearing stored data and restarting
 * MainActivity.
 */
package com.eldelin.looke.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ActivityCommunicator
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.getDate
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.profile.MyInterest
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.ui.about.AboutActivity
import com.eldelin.looke.ui.main.MainActivity

import java.io.File
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_profile.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Profile tab; it depends on the host activity implementing ActivityCommunicator and on Koin
 * supplying ProfileViewModel.
 */
class ProfileFragment : BaseFragment() {
    private lateinit var activityCommunicator: ActivityCommunicator
    private val viewModel by viewModel<ProfileViewModel>()
    private lateinit var adapterMyInterst: RecyclerViewMyInterest
    private var token: String = ""
    /**
     * Stays null until the first HasData profile result; it is a fragment field, so it survives
     * view recreation when the fragment returns from the back stack.
     */
    private var profileResponse: ProfileResponse? = null
    private val gson = Gson()
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val listMyInterest = arrayListOf<MyInterest>()
    private var isEmailValid = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if the host activity does not implement
        // ActivityCommunicator.
        activityCommunicator = activity as ActivityCommunicator

        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        token = SharedPreferences(requireContext()).loadString("token").toString()
        isEmailValid = SharedPreferences(requireContext()).loadBoolean("isemailvalid")
        // Touch stays disabled while the requests run, and it is re-enabled below only when the
        // stored flag says the email is valid.
        activityCommunicator.disableTouch()
        viewModel.getProfilInfo(token)
        viewModel.getMyIntereset(token)

        if (isEmailValid) {
            activityCommunicator.enableTouch()
        } else {
            activityCommunicator.disableTouch()
            // On a fresh fragment profileResponse is still null, so this call shows nothing;
            // responseProfile shows the dialog once the profile arrives.
            showDialogEmail()
        }

        adapterMyInterst = RecyclerViewMyInterest(listMyInterest)
        recyclerView_interest.adapter = adapterMyInterst
        observerData()
        actionClick()
        // Placeholder of four shimmer items in a horizontal row, shown until responseMyInterest
        // hides it.
        shimmer_interes.setShimmerLayout(R.layout.shimmer_my_interest, 4)
        shimmer_interes.horizonal()
    }

    private fun actionClick() {
        btn_logout.setOnClickListener {
            // The topic name is the profile id, so this runs only when a profile has been loaded.
            profileResponse?.id?.let { it1 -> Firebase.messaging.unsubscribeFromTopic(it1) }
            SharedPreferences(requireContext()).save("login", false)
            SharedPreferences(requireContext()).clear()
            // The screen is replaced by MainActivity, and finish removes this activity so back
            // does not return to the logged-out profile.
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }
        image_edit.setOnClickListener {
            // Taps are ignored until the profile is loaded, because the destination needs the
            // ProfileResponse argument.
            profileResponse?.let {profile ->
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment(
                        profile
                    )
                )
            }
        }

        text_edit.setOnClickListener {
            profileResponse?.let { profile ->
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileFragmentToBeautyProfileFragment(
                        profile
                    )
                )
            }
        }

        text_setting.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToSettingFragment()
            )
        }

        text_review.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToMyReviewFragment()
            )
        }

        text_social.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToSocialMediaFragment()
            )
        }

        text_help_center.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            val data = Uri.parse("mailto:?subject=${""}&body=${""}&to=${"info@shop.example"}")
            intent.data = data
            startActivity(intent)
        }

        text_about_us.setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }

        // Point and reward taps both lead to the same reward destination.
        text_point.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToRewardFragment()
            )
        }

        text_reward.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToRewardFragment()
            )
        }

        text_edit_interest.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToMyInterestFragment(
                    listMyInterest.toTypedArray()
                )
            )
        }

        text_photos.setOnClickListener {
            val sdCard = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Looke"
            )
            // mkdir returns false when the folder already exists, and that result is ignored, so
            // navigation always goes ahead with the path.
            sdCard.mkdir()
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToListPhotoFragment(
                    sdCard.path
                )
            )

        }


    }

    private fun observerData() {
        // Observing with viewLifecycleOwner drops the observers when the view is destroyed, so no
        // view is touched after that.
        viewModel.responseProfile.observe(viewLifecycleOwner) {
            responseProfile(it)
        }
        viewModel.responseMyInterest.observe(viewLifecycleOwner) {
            responseMyInterest(it)
        }
    }

    private fun responseMyInterest(result: ResultState<List<MyInterest>>) {
        // The placeholder is hidden for every result type, including errors.
        shimmer_interes.hideLoading()
        if (result is ResultState.HasData) {
            text_edit_interest.visible()
            // Clearing before addAll replaces the list instead of adding duplicates when a result
            // is delivered again.
            listMyInterest.clear()
            listMyInterest.addAll(result.responseData)
            adapterMyInterst.notifyDataSetChanged()

        } else if (result is ResultState.ErrorInformation) {
            shimmer_interes.showMessage(result.message)
        } else if (result is ResultState.NoInternetConnection) {
            showSnackBar(getString(R.string.no_internet))
        } else if (result is ResultState.Error) {
            showSnackBar(getString(result.errorMessage))
        } else if (result is ResultState.Timeout) {
            showSnackBar(getString(result.errorMessage))

        }
    }


    private fun responseProfile(result: ResultState<ProfileResponse>) {
        if (result is ResultState.HasData) {
            text_edit.visible()
            image_edit.visible()
            // Read before the assignment, so the email dialog shows only for the first profile of
            // this fragment instance and not when LiveData redelivers after view recreation.
            val wasLoaded = profileResponse != null
            profileResponse = result.responseData
            // The whole profile is stored as JSON under "user" for other screens to read.
            SharedPreferences(requireContext()).save("user", gson.toJson(profileResponse))
            if (!wasLoaded && !isEmailValid) {
                showDialogEmail()
            }

            text_name.text = getString(R.string.halo_name, result.responseData.fullName)
            if (!result.responseData.photo.isNullOrEmpty()) {
                image_profile.load(result.responseData.photo.toString())
            }

            if (result.responseData.skinTone != null) {
                text_skin_tone.text = result.responseData.skinTone.name
            } else {
                text_skin_tone.text = "-"
            }

            if (result.responseData.skinType != null) {
                text_skin_type.text = result.responseData.skinType.name
            } else {
                text_skin_type.text = "-"
            }

            if (result.responseData.skinUndertone != null) {
                text_undertone.text = result.responseData.skinUndertone.name
            } else {
                text_undertone.text = "-"
            }

            if (result.responseData.skinConcern != null) {
                var concern = ""
                Log.e("size","sz "+result.responseData.skinConcern.size)
                // Example: concerns [A, B, C, D] give "A,B,C..." and [A, B] give "A,B"; an empty
                // list gives "-".
                if(result.responseData.skinConcern.size >  0 ){
                    // More than three concerns: show the first three followed by an ellipsis
                    if(result.responseData.skinConcern.size > 3 ){
                        // Indices 0 to 2 take the first three names, and only the first two get a
                        // trailing comma.
                        for (i in 0..2){
                            concern +=  if (i < 2) {
                                result.responseData.skinConcern.get(i).name+","
                            }else{
                                result.responseData.skinConcern.get(i).name
                            }
                        }
                        concern += "..."
                    }else{
                        for (skin in result.responseData.skinConcern) {
                            // The last element is detected by equality with last(), so the final
                            // name gets no comma.
                            concern += if (skin != result.responseData.skinConcern.last()) {
                                skin.name+","
                            }else{
                                skin.name
                            }
                        }
                    }

                }else{
                    concern = "-"
                }

                text_concern.text = concern
            } else {
                text_concern.text = "-"
            }

            if (result.responseData.level.isNullOrEmpty()) {
                text_status.text = getString(R.string.status_profile,"-", "0")
            } else {
                // The level name is lower-cased and then capitalized, so "GOLD" shows as "Gold",
                // next to the points count.
                text_status.text = getString(
                    R.string.status_profile, result.responseData.level["name"]?.toLowerCase(Locale.getDefault())?.capitalize(),
                    result.responseData.points.toString()
                )
            }

            var age = ""
            if (result.responseData.birth_date != null) {
                // Turns the stored birth date into calendar fields; Calendar.MONTH is zero-based
                // and getAge passes it back to Calendar.set, which also expects zero-based months.
                val date = result.responseData.birth_date!!.getDate()
                val c = Calendar.getInstance()
                c.time = date
                age = getAge(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))
            }

            // A missing city becomes a single space, and the age is empty when there is no birth
            // date.
            text_address.text = getString(
                R.string.address_and_age, result.responseData.city?.name ?: " ",
                age
            )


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

    /**
     * Whole years since the given date: the year difference is reduced by one when today's day of
     * year is earlier than the birthday's. Example: born 10 March 2000, today 5 March 2024 gives
     * 24, and day 65 < 70 makes it 23.
     */
    private fun getAge(year: Int, month: Int, day: Int): String {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()
        dob.set(year, month, day)
        var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--
        }
        return age.toString()
    }


    private fun showDialogEmail() {
        // Nothing is shown when no profile is loaded, since the button needs it as the navigation
        // argument.
        profileResponse?.let { profileResponse ->
            AlertDialog.Builder(requireActivity())
                .setTitle("Email Tidak Valid")
                .setCancelable(false)
                .setMessage("Silahkan Perbarui Email anda dengan email yang valid!")
                .setPositiveButton("Edit Profile") { dialog, _ ->
                    dialog.dismiss()
                    // The dialog cannot be cancelled, so this button is the only way to leave it,
                    // and it always leads to the edit-profile screen.
                    findNavController().navigate(
                        ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment(
                            profileResponse
                        )
                    )
                }
                .show()
        }
    }
}
