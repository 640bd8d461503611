/*
 * Lets the user edit the skin part of their profile: on view creation it copies the passed
 * profile's current skin type, tone, undertone and concerns into listMyBeuty, requests the
 * category list with the stored token and observes two view-model results. When the categories
 * arrive they fill listBeauty, which the adapter shares, and the existing selections are then
 * handed to the adapter. The adapter reports picks through skinSelected and unSelected, which keep
 * four id fields where zero means nothing chosen. The save button sends a ProfileRequest only when
 * all four are set, and a successful update pops the activity's navigation back stack.
 */
package com.eldelin.looke.ui.beutyProfile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.common.view.ShimmerStateView
import com.eldelin.looke.data.model.profile.BeautyList
import com.eldelin.looke.data.model.profile.ProfileRequest
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.ui.beutyProfile.adapter.ParentRecyclerView
import com.eldelin.looke.ui.beutyProfile.adapter.RecyclerviewBeautyInterface
import com.eldelin.looke.ui.profile.EditProfileFragmentArgs
import kotlinx.android.synthetic.main.fragment_beauty_profile.*
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.prirozo.corbind.view.clicks

/**
 * Implements RecyclerviewBeautyInterface so the adapter can report each pick or unpick back to
 * this fragment.
 */
class BeautyProfileFragment : BaseFragment(), RecyclerviewBeautyInterface {

    private val viewModelBeauty: BeautyProfileViewModel by viewModel()
    private var token: String = ""
    private val args: EditProfileFragmentArgs by navArgs()
    private lateinit var adapterParentRecyclerView: ParentRecyclerView
    /**
     * Existing selections as maps with a title key naming the category and a data key holding the
     * profile's value; filled once in onViewCreated and read only when the categories load.
     */
    private val listMyBeuty = ArrayList<HashMap<String, Any>>()
    /**
     * The same list instance is given to the adapter, so responseBeauty refills it in place
     * instead of replacing it.
     */
    private val listBeauty = ArrayList<BeautyList>()

    private var parentNavigation: NavController? = null

    private lateinit var profileResponse: ProfileResponse
    /**
     * Zero means not chosen, which checkBeautyForm tests and unSelected restores.
     */
    private var skinToneId: Int = 0
    private var skinTypeId: Int = 0
    private var skinUnderToneId: Int = 0
    /**
     * Concerns are the only category kept as a list, so several ids can be chosen at once.
     */
    private val skinConcernId = ArrayList<Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_beauty_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ShimmerStateView>(R.id.shimmer_beauty)
            .setShimmerLayout(R.layout.shimmer_beauty, 4)
        view.findViewById<ShimmerStateView>(R.id.shimmer_beauty).vertical()
        profileResponse = args.profile
        token = SharedPreferences(requireContext()).loadString("token").toString()
        // Uses the activity's nav_host controller rather than this fragment's own; if the activity
        // or view is missing it stays null and a successful save does not navigate.
        parentNavigation = activity?.findViewById<View>(R.id.nav_host)?.let { Navigation.findNavController(it) }

        adapterParentRecyclerView = ParentRecyclerView(listBeauty, this)
        view.findViewById<RecyclerView>(R.id.recyclerview_beauty).apply {
            adapter = adapterParentRecyclerView
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Only non-null profile values get an entry, and the titles are the same strings that
        // skinSelected and unSelected match on.
        profileResponse.skinType?.let { listMyBeuty.add(hashMapOf("title" to "Skin Type", "data" to it)) }
        profileResponse.skinTone?.let { listMyBeuty.add(hashMapOf("title" to "Skin Tone", "data" to it)) }
        profileResponse.skinUndertone?.let { listMyBeuty.add(hashMapOf("title" to "Skin Undertone", "data" to it)) }
        // Each concern entry carries the whole concern list as its data
        val skinConcern = profileResponse.skinConcern
        // Two concerns give two identical entries, while a null list adds none.
        skinConcern?.forEach { listMyBeuty.add(hashMapOf("title" to "Skin Concern", "data" to skinConcern)) }

        viewModelBeauty.getBeauty(token)
        observerData()
        setActionClick()
    }

    private fun setActionClick() {
        // A missing birth date is sent as an empty string.
        val birthday = profileResponse.birth_date ?: ""

        // launchIn(this) runs the click collector in the fragment's own coroutine scope, which
        // BaseFragment must provide.
        btn_save.clicks().onEach {
            if (checkBeautyForm()) {
                val request = with(profileResponse) {
                    ProfileRequest(
                        fullName,
                        email,
                        birthday,
                        gender,
                        this@BeautyProfileFragment.skinToneId,
                        this@BeautyProfileFragment.skinTypeId,
                        skinUnderToneId,
                        this@BeautyProfileFragment.skinConcernId,
                        phone.toString(),
                        isEmailValid
                    )
                }
                // The button stays hidden and the progress shown until responseProfile restores
                // them, whatever the result.
                btn_save.visibility = View.INVISIBLE
                progress_circular.visibility = View.VISIBLE
                viewModelBeauty.updateProfile(token, request)
            } else {
                showSnackBar("Semua Kategory harus dipilih")
            }
        }.launchIn(this)
    }

    private fun checkBeautyForm(): Boolean {
        // For example tone 3, type 2, undertone 5 and an empty concern list give false, so the
        // save shows the snackbar instead of sending.
        return skinToneId != 0 && skinTypeId != 0 && skinUnderToneId != 0 && skinConcernId.size != 0
    }

    private fun observerData() {
        viewModelBeauty.responseBeauty.observe(viewLifecycleOwner) { responseBeauty(it) }
        viewModelBeauty.responseProfile.observe(viewLifecycleOwner) { responseProfile(it) }
    }

    private fun responseBeauty(responseState: ResultState<List<BeautyList>>) {
        when (responseState) {
            is ResultState.HasData -> {
                shimmer_beauty.hideLoading()
                shimmer_beauty.showHasData()
                btn_save.visible()
                listBeauty.clear()
                listBeauty.addAll(responseState.responseData)
                // The adapter is notified of the new list before setExitingBeauty receives the
                // existing selections.
                adapterParentRecyclerView.notifyDataSetChanged()
                adapterParentRecyclerView.setExitingBeauty(listMyBeuty)
            }
            is ResultState.Error -> {
                shimmer_beauty.hideLoading()
                shimmer_beauty.showError(responseState.errorMessage)
            }
            is ResultState.ErrorInformation -> {
                shimmer_beauty.hideLoading()
                shimmer_beauty.showMessage(responseState.message)
            }
            is ResultState.NoInternetConnection -> {
                shimmer_beauty.hideLoading()
                shimmer_beauty.showError(
                    R.string.no_internet
                )
            }
            is ResultState.Timeout -> {
                shimmer_beauty.hideLoading()
                shimmer_beauty.showError(responseState.errorMessage)
            }
        }
    }

    private fun responseProfile(responseState: ResultState<ProfileResponse>) {
        // Restored before branching, so every outcome, success or failure, lets the user try
        // saving again.
        btn_save.visibility = View.VISIBLE
        progress_circular.visibility = View.INVISIBLE
        when (responseState) {
            is ResultState.HasData -> {
                // On success the screen closes by popping the back stack; if parentNavigation is
                // null nothing happens.
                parentNavigation?.popBackStack()
            }
            is ResultState.ErrorInformation -> {
                showSnackBar(responseState.message)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                // Here errorMessage is a string resource id, resolved with getString before
                // display.
                showSnackBar(getString(responseState.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(responseState.errorMessage))
            }
        }
    }

    /**
     * The parameter carries the id for whichever category type names, and because it shadows the
     * field, the undertone branch needs this. to write the field.
     */
    override fun skinSelected(skinUnderToneId: Int, type: String) {
        Log.d("log skin", "${skinUnderToneId.toString()} $type")
        when (type) {
            "Skin Undertone" -> this.skinUnderToneId = skinUnderToneId
            "Skin Tone" -> skinToneId = skinUnderToneId
            "Skin Type" -> skinTypeId = skinUnderToneId
            "Skin Concern" -> skinConcernId.add(skinUnderToneId)
            else -> {}
        }
    }

    override fun unSelected(id: Int, type: String) {
        when (type) {
            "Skin Undertone" -> skinUnderToneId = 0
            "Skin Tone" -> skinToneId = 0
            "Skin Type" -> skinTypeId = 0
            "Skin Concern" -> {
                // removeAll drops every copy of the id, so an id that skinSelected appended more
                // than once is fully cleared.
                skinConcernId.removeAll { it == id }
                Log.d("skin concern", " data $skinConcernId")
            }
            else -> {}
        }
    }
}
