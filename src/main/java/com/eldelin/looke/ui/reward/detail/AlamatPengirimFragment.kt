/*
 * Runs the shipping-address form for redeeming a reward: it loads the saved address, then the
 * province list, then the cities of the chosen province, and submits the address, city id and
 * phone to the view model. onViewCreated reads the token and navigation arguments, binds the two
 * spinner adapters to their backing name lists, requests the address, then wires input validation
 * and the LiveData observers. Each response sets off the next step: address leads to provinces, a
 * province selection leads to cities, and the city results set cityId. Saving hides the button
 * until the redeem response arrives, and a success shows a confirmation bottom sheet.
 */
package com.eldelin.looke.ui.reward.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.address.AddressResponse
import com.eldelin.looke.data.model.address.City
import com.eldelin.looke.data.model.address.Province
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.reward.RewardResponse
import com.eldelin.looke.ui.reward.RewardViewModel

import kotlinx.android.synthetic.main.bottom_sheet_redeem.view.*
import kotlinx.android.synthetic.main.fragment_alamat_pengirim.*
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.prirozo.corbind.view.clicks
import ru.prirozo.corbind.widget.textChanges

class AlamatPengirimFragment : BaseFragment() {

    private val rewardViewModel: RewardViewModel by viewModel()
    private var token = ""
    private var idReward = 0
    /**
     * Model lists and spinner name lists are kept apart; a spinner selection is matched back to
     * its model by name, not by index.
     */
    private val listProvince = ArrayList<Province>()
    private val listCity = ArrayList<City>()
    private lateinit var adapterProvince: ArrayAdapter<String>
    private lateinit var adapterCity: ArrayAdapter<String>
    private val listSpinnerCity = ArrayList<String>()
    private val listSpinnerProvince = ArrayList<String>()
    /**
     * Province name from the saved address, kept so responseProvinci can reselect it once
     * provinces arrive.
     */
    private var provinceSelected = ""
    private var citySelected = ""
    /**
     * City id sent on save; stays 0 until a city name is matched in listCity.
     */
    private var cityId = 0
    private var point = 0
    private val args: AlamatPengirimFragmentArgs by navArgs()
    private var phoneNumber = ""
    /**
     * Stops the bottom sheet from appearing again if the same successful result is delivered a
     * second time; each save click resets it.
     */
    private var isRedeemResultShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_alamat_pengirim, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        token = SharedPreferences(requireContext()).loadString("token").toString()
        point = args.point
        idReward = args.idReward
        phoneNumber = args.phoneNumber
        // The adapters wrap the lists themselves, so later clear/addAll plus notifyDataSetChanged
        // refreshes the spinners without new adapters.
        adapterCity =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, listSpinnerCity)
        adapterProvince = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, listSpinnerProvince)
        adapterProvince.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_provinsi.setAdapter(adapterProvince)
        sp_city.setAdapter(adapterCity)
        // Starts the load chain; the observers are attached right after, and LiveData hands them
        // its latest value once they are active.
        rewardViewModel.getAddress(token)
        setViewData()
        observerData()
    }

    private fun observerData() {
        rewardViewModel.responseAddress.observe(viewLifecycleOwner, {
            responseAddress(it)
        })
        rewardViewModel.responseProvince.observe(viewLifecycleOwner, {
            responseProvinci(it)
        })
        rewardViewModel.responseCity.observe(viewLifecycleOwner, {
            responseCity(it)
        })
        rewardViewModel.responseRedeem.observe(viewLifecycleOwner, {
            redeemReward(it)
        })
    }

    private fun setViewData() {
        ed_no_tlp.setText(phoneNumber)
        val gson = Gson()
        val data = gson.fromJson(
            SharedPreferences(requireContext()).loadString("user"),
            ProfileResponse::class.java
        )
        ed_full_name.setText(data.fullName)
        // Each field maps its text to a validity flag and shows or clears the error as it changes;
        // for example "A" is invalid and "Al" is valid.
        val nameField =
            ed_full_name.textChanges().map { it.length > 1 }.onEach { valid ->
                ed_full_name.apply {
                    if (!valid) {
                        error = getString(R.string.field_required)
                    } else if (error != null) {
                        error = null
                    }
                }
            }
        val addressField =
            ed_address.textChanges().map { it.length > 1 }.onEach { valid ->
                ed_address.apply {
                    if (!valid) {
                        error = getString(R.string.field_required)
                    } else if (error != null) {
                        error = null
                    }
                }
            }
        val posField = ed_pos.textChanges().map { it.length > 1 }.onEach { valid ->
            ed_pos.apply {
                if (!valid) {
                    error = getString(R.string.field_required)
                } else if (error != null) {
                    error = null
                }
            }
        }
        // The phone needs at least 11 characters, so a 10-digit number keeps the error shown.
        val phoneField = ed_no_tlp.textChanges().map {
            it.length >= 11
        }.onEach { valid ->
            ed_no_tlp.apply {
                if (!valid) {
                    error = "Minimal 11 angka"
                } else {
                    error = null
                }
            }
        }

        // Save is enabled only while all four flags are true; one invalid field disables it.
        val validationForm = combine(nameField, addressField, posField, phoneField) { name, address, pos, phone ->
            return@combine name && address && pos && phone
        }
        validationForm.onEach {
            btn_save.isEnabled = it
        }.launchIn(this)
        btn_save.clicks()
            .onEach {
                //update the data
                val hashMap = HashMap<String, Any>()
                hashMap["reward_address"] = ed_address.text.toString()
                hashMap["reward_city_id"] = cityId
                hashMap["reward_phone"] = ed_no_tlp.text.toString()
                // The request body uses cityId, so it carries whichever city was resolved last, by
                // the spinner or by getPostCode.
                rewardViewModel.updateRewardAddress(token, hashMap, idReward)
                isRedeemResultShown = false
                // The button is hidden during the request so it cannot be pressed twice;
                // redeemReward shows it again for any result.
                btn_save.visibility = View.INVISIBLE
                progress_circular.visibility = View.VISIBLE
            }
            .launchIn(this)
        sp_provinsi.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // The displayed name is turned into an id by a linear scan; with no match, 0
                    // is passed to getCity.
                    val selected = p0?.getItemAtPosition(p2).toString()
                    var idProvince = 0
                    for (item in listProvince) {
                        if (item.name == selected) {
                            idProvince = item.id
                        }
                    }
                    // This also runs when the spinner gets its selection from code, so a restored
                    // or first province loads its cities without a tap.
                    rewardViewModel.getCity(idProvince)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
        sp_city.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // A user's pick replaces the cityId that responseCity set from the first city;
                    // an unmatched name leaves it unchanged.
                    val selected = p0?.getItemAtPosition(p2).toString()
                    for (item in listCity) {
                        if (item.name == selected) {
                            cityId = item.id
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
    }

    private fun responseProvinci(it: ResultState<List<Province>>) {
        if (it is ResultState.HasData) {
            // Both lists are cleared before refilling, so a repeated response does not duplicate
            // entries.
            listProvince.clear()
            listSpinnerProvince.clear()
            listProvince.addAll(it.responseData)
            for (item in listProvince) {
                listSpinnerProvince.add(item.name)
            }
            adapterProvince.notifyDataSetChanged()
            // The empty string means no saved province, and the spinner then keeps its default
            // position.
            if (provinceSelected != ""){
                sp_provinsi.setSelection(adapterProvince.getPosition(provinceSelected))
            }
        } else {
            showSnackBar("Gagal mengambil data Province")

        }
    }

    private fun responseCity(it: ResultState<List<City>>) {
        if (it is ResultState.HasData) {
            listCity.clear()
            listSpinnerCity.clear()
            listCity.addAll(it.responseData)
            for (item in listCity) {
                // A city with a null name gets no spinner entry, because the elvis skips to the
                // next item.
                listSpinnerCity.add(item.name ?: continue)
            }
            adapterCity.notifyDataSetChanged()
            // citySelected is replaced by the first city of the new list, so cityId points to that
            // city until the user picks another; an empty list keeps the previous name.
            if (listCity.size > 0) {
                citySelected = listCity[0].name.toString()
            }
            getPostCode(citySelected)
        } else {
            showSnackBar("Gagal mengambil data city")
        }
    }

    /**
     * Finds the city id for a name in listCity; with duplicate names the last match wins, and with
     * none cityId is left as it was.
     */
    private fun getPostCode(citySelected: String) {
        for (item in listCity) {
            if (item.name == citySelected) {
                cityId = item.id
            }
        }
    }

    /**
     * Fills the form from the saved address. Provinces are requested after a failed address load
     * too, so the province spinner is still filled.
     */
    private fun responseAddress(it: ResultState<AddressResponse>) {
        if (it is ResultState.HasData) {
            val data = it.responseData
            data.address?.let { address ->
                ed_address.setText(address)
            }
            data.city?.let { city ->
                provinceSelected = city.province?.name ?: ""
                citySelected = city.name.toString()
                if (citySelected != ""){
                    sp_city.setSelection(adapterCity.getPosition(citySelected))
                }
            }
            rewardViewModel.getProvince()
        } else {
            showSnackBar("Gagal mengambil data address")
            rewardViewModel.getProvince()
        }
    }

    private fun redeemReward(redeemData: ResultState<RewardResponse>) {
        // The button and spinner are restored before the result type is checked, so every outcome
        // makes the form usable again.
        btn_save.visible()
        progress_circular.gone()
        when (redeemData) {
            is ResultState.HasData -> {
                // Only the first success after a save shows the sheet; the flag then blocks
                // repeats until the next click.
                if (!isRedeemResultShown) showBottomSheet()
                isRedeemResultShown = true
            }

            is ResultState.ErrorInformation -> {
                showSnackBar(redeemData.message)
            }

            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }

            is ResultState.Error -> {
                // Error and Timeout carry a string resource id, while ErrorInformation carries
                // ready text.
                showSnackBar(getString(redeemData.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(redeemData.errorMessage))
            }
        }
    }

    private fun showBottomSheet() {
        // The sheet is built anew on each success; its OK button dismisses it and moves to the
        // history detail screen with "reward".
        val dialog = BottomSheetDialog(requireContext(), R.style.BaseBottomSheetDialog)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_redeem, null)
        dialog.setContentView(view)
        dialog.show()
        view.btn_ok.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(AlamatPengirimFragmentDirections.actionAlamatPengirimFragmentToDetailHistoryFragment("reward"))
        }
    }
}
