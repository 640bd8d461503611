/*
 * Shows a form for sending a delivery address for one campaign, identified by the id given to
 * start, and submits it through SubmitAddressViewModel. In onCreate it reads the token and the
 * extras, starts the province and saved-address requests, wires the field watchers into the view
 * model, and only then attaches the spinner adapters. Choosing a province asks ProfileViewModel
 * for that province's cities, and each list response refills backing lists that the shared
 * adapters display. If a saved address comes back, the form becomes read-only and its submit
 * controls are hidden. Otherwise, isFormValid decides whether the submit button is enabled.
 */
package com.eldelin.looke.ui.v2.timelinemission.submitaddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.getString
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.address.City
import com.eldelin.looke.data.model.address.Province
import com.eldelin.looke.data.model.address.RespCampaignAddress
import com.eldelin.looke.databinding.ActivitySubmitAddressBinding
import com.eldelin.looke.ui.profile.ProfileViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder

class SubmitAddressActivity : BaseActivity() {
    private lateinit var binding: ActivitySubmitAddressBinding

    private val submitAddressViewModel: SubmitAddressViewModel by viewModel()

    private val viewModel by viewModel<ProfileViewModel>()

    /**
     * Called by the city spinner listener with each new position. onChangeSpinnerValue sets it and
     * clears it again when its flow closes.
     */
    var cityChangeListener: OnSpinnerItemChanged? = null
    /**
     * Last selected city position, or -1 when the callback has no parent. onChangeSpinnerValue
     * emits it first.
     */
    internal var cityPosition: Int = 0
    var provinceChangeListener: OnSpinnerItemChanged? = null
    internal var provincePosition: Int = 0

    /**
     * Loaded in onCreate before initObserveViewModel, because both first requests send it.
     */
    private var token: String = ""

    /**
     * Campaign id from EXTRA_ID. It is 0 when the extra is absent.
     */
    private var mIdCampaign: Int = 0
    /**
     * Set to the first city's id when a city list arrives, then updated by name match on each city
     * selection.
     */
    private var cityId: Int = 0
    /**
     * listProvince and listCity hold the models, and the listSpinner lists hold only their names
     * in the same order. The adapters show the name lists, so each pair is rebuilt together.
     */
    private val listProvince: ArrayList<Province> = arrayListOf()
    private val listCity: ArrayList<City> = arrayListOf()
    private val listSpinnerCity: ArrayList<String> = arrayListOf()
    private val listSpinnerProvince: ArrayList<String> = arrayListOf()
    /**
     * Names to re-select after a list loads. The restore blocks run only when these are non-empty.
     */
    private var provinceSelected: String = ""
    private var citySelected: String = ""
    /**
     * Positions recorded when a restore runs. They stay -1 until then.
     */
    private var spinnerProvincePreviousPos: Int = -1
    private var spinnerCityPreviousPos: Int = -1
    /**
     * Created at the end of onCreate. LiveData delivers to the observers only once the activity is
     * started, which comes after onCreate, so the response handlers find these already set.
     */
    private lateinit var adapterCity: ArrayAdapter<String>
    private lateinit var adapterProvince: ArrayAdapter<String>

    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_TITLE = "extra_title"

        // When isClearBackStack is true, the flags start this screen in a new task and clear the
        // existing one, so no earlier activity remains beneath it.
        fun start(context: Context, isClearBackStack: Boolean, id: Int, title: String) {
            val intent = Intent(context, SubmitAddressActivity::class.java)
            intent.putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_TITLE, title)
            if (isClearBackStack)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        token = SharedPreferences(this).loadString("token").toString()

        // loadBundleExtra must come first, because initObserveViewModel requests the campaign
        // address with mIdCampaign.
        loadBundleExtra()
        initObserveViewModel()
        initAction()

        // The adapters wrap the mutable name lists directly. Later clear and add calls followed by
        // notifyDataSetChanged refresh the spinners without new adapters.
        adapterCity = ArrayAdapter(this, android.R.layout.simple_spinner_item, listSpinnerCity)
        adapterProvince = ArrayAdapter(this, android.R.layout.simple_spinner_item, listSpinnerProvince)
        adapterProvince.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spProvinsi.adapter = adapterProvince
        binding.spCity.adapter = adapterCity
    }

    private fun loadBundleExtra() {
        mIdCampaign = intent.getIntExtra(EXTRA_ID, 0)
        val title = intent.getStringExtra(EXTRA_TITLE)
        // The campaign title is rendered as formatted HTML text.
        binding.tvWordUntukMengirimkan.text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(title))
    }

    /**
     * Both loads start before the listeners are registered. Each watcher sends the whole field
     * text to the view model after every edit, and isFormValid is observed below to enable the
     * button.
     */
    private fun initObserveViewModel() {
        viewModel.getProvince()
        submitAddressViewModel.requestCampaignAdddress(token, mIdCampaign)

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                submitAddressViewModel.setAddress(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etDistrict.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                submitAddressViewModel.setDistrict(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etPostal.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                submitAddressViewModel.setPostalCode(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.cbAggree.setOnCheckedChangeListener { _, isChecked ->
            submitAddressViewModel.setAggree(isChecked)
        }


        submitAddressViewModel.isFormValid.observe(this, Observer {
            // A null value disables the button.
            binding.btnSubmit.isEnabled = it ?: false
        })

        submitAddressViewModel.respRegister.observe(this, Observer {
            respRegister(it)
        })

        viewModel.responseProvince.observe(this, Observer {
            responseProvinci(it)
        })

        viewModel.responseCity.observe(this, Observer {
            responseCity(it)
        })

        submitAddressViewModel.respCampaignAddress.observe(this, Observer {
            respCampaignAddress(it)
        })
    }

    private fun initAction() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Values are read at click time: text fields as typed, and province and city as the names
        // shown in the spinners rather than ids.
        binding.btnSubmit.setOnClickListener {
            val address = binding.etAddress.getString()
            val district = binding.etDistrict.getString()
            val city = binding.spCity.selectedItem.toString()
            val province = binding.spProvinsi.selectedItem.toString()
            val postal = binding.etPostal.getString()
            val note = binding.etNote.getString()
            // Hiding the button before the request means a gone button cannot be clicked again
            // while the request runs. respRegister shows it again.
            showLoading()
            submitAddressViewModel.requestSubmitRegister(token, mIdCampaign, address, city, province, district, postal, note)
        }

        binding.spProvinsi.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val itemSelected = parent?.getItemAtPosition(position).toString()
                // -1 is used only when the callback has no parent.
                provincePosition = parent?.selectedItemPosition ?: -1
                provinceChangeListener?.onChangeValue(provincePosition)

                // The id is found by matching display names. With duplicate names the last match
                // wins, and with no match getCity receives 0.
                var provinceId = 0
                listProvince.forEach {
                    if (it.name == itemSelected) {
                        provinceId = it.id
                    }
                }
                // Every province selection requests a fresh city list. This includes the first
                // selection the spinner reports once the adapter has items.
                viewModel.getCity(provinceId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val itemSelected = parent?.getItemAtPosition(position).toString()
                cityPosition = parent?.selectedItemPosition ?: -1
                cityChangeListener?.onChangeValue(cityPosition)

                // Same name lookup as for provinces. If no name matches, cityId keeps its previous
                // value.
                listCity.forEach {
                    if (it.name == itemSelected) {
                        cityId = it.id
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * On success, shows the returned message and leaves the screen through onBackPressed. Each
     * failure state brings the button back and shows a message, and Loading hides the button
     * again.
     */
    private fun respRegister(result: ResultState<String>) {
        when (result) {
            is ResultState.HasData -> {
                hideLoading()
                showSnackBar(result.responseData)
                onBackPressed()
            }
            is ResultState.ErrorInformation -> {
                hideLoading()
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading()
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                hideLoading()
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading()
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Loading -> {
                showLoading()
            }
        }
    }

    /**
     * A saved address switches the form to read-only. The error states only show a message and
     * leave the form editable.
     */
    private fun respCampaignAddress(result: ResultState<RespCampaignAddress>) {
        when (result) {
            is ResultState.HasData -> {
                hideLoading()
                // An address already exists: show it read-only and hide the form controls
                result.responseData?.let {
                    binding.etAddress.setText(it.address)
                    binding.etAddress.isEnabled = false

                    binding.etProvince.setText(it.province)
                    binding.etProvince.isEnabled = false
                    binding.etProvince.visible()
                    binding.spProvinsi.gone()
                    binding.lineProvinsi.gone()
                    // The province text field takes the place of the hidden spinner, so the city
                    // label is re-anchored under it to keep the constraint chain intact.
                    binding.tvWordCity.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = binding.etProvince.id
                    }

                    binding.etCity.setText(it.city)
                    binding.etCity.isEnabled = false
                    binding.etCity.visible()
                    binding.spCity.gone()
                    binding.lineCity.gone()
                    // Same re-anchoring for the district label, now below the city text field.
                    binding.tvWordDistrict.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = binding.etCity.id
                    }

                    binding.etDistrict.setText(it.district)
                    binding.etDistrict.isEnabled = false

                    binding.etPostal.setText(it.postCode)
                    binding.etPostal.isEnabled = false

                    binding.etNote.setText(it.description)
                    binding.etNote.isEnabled = false

                    // hideLoading, called above, made btnSubmit visible. This gone call must
                    // therefore run after it for the button to stay hidden.
                    binding.cbAggree.gone()
                    binding.btnSubmit.gone()
                }
            }
            is ResultState.ErrorInformation -> {
                hideLoading()
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                hideLoading()
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                hideLoading()
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                hideLoading()
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Loading -> {
                showLoading()
            }
        }
    }

    /**
     * showLoading and hideLoading swap the visibility of the submit button and the progress bar.
     */
    private fun showLoading() {
        binding.btnSubmit.gone()
        binding.pbLoading.visible()
    }

    private fun hideLoading() {
        binding.btnSubmit.visible()
        binding.pbLoading.gone()
    }

    /**
     * Callback the spinner listeners call with each new position. It carries those positions into
     * the flow built by onChangeSpinnerValue.
     */
    interface OnSpinnerItemChanged {
        fun onChangeValue(position: Int)
    }

    // Emits the current position of the given spinner, then every change until the flow is closed
    private fun onChangeSpinnerValue(typeSpinner: String): Flow<Int> = channelFlow {
        // Any typeSpinner other than "province" or "city" matches neither branch, so the flow
        // emits nothing and completes at once.
        if (typeSpinner == "province") {
            offer(provincePosition)
            provinceChangeListener = object : OnSpinnerItemChanged {
                override fun onChangeValue(position: Int) {
                    // isActive stops offers after the flow's scope is cancelled. awaitClose below
                    // also sets the listener to null, so the spinner listener stops calling into a
                    // closed channel.
                    if (isActive) {
                        this@channelFlow.offer(position)
                    }
                }
            }

            awaitClose {
                provinceChangeListener = null
            }
        } else if (typeSpinner == "city") {
            offer(cityPosition)
            cityChangeListener = object : OnSpinnerItemChanged {
                override fun onChangeValue(position: Int) {
                    if (isActive) {
                        this@channelFlow.offer(position)
                    }
                }
            }

            awaitClose {
                cityChangeListener = null
            }
        }
    }

    /**
     * The lists are replaced rather than appended to, so a repeated load gives no duplicates.
     * notifyDataSetChanged must follow both list updates.
     */
    private fun responseProvinci(result: ResultState<List<Province>>) {
        when (result) {
            is ResultState.HasData -> {
                listProvince.clear()
                listSpinnerProvince.clear()
                listProvince.addAll(result.responseData)

                listProvince.forEach {
                    listSpinnerProvince.add(it.name)
                }

                adapterProvince.notifyDataSetChanged()

                if (provinceSelected != "") {
                    // getPosition finds the name among the rebuilt list, so the restore works only
                    // if the new list still contains provinceSelected.
                    val pos = adapterProvince.getPosition(provinceSelected)
                    binding.spProvinsi.setSelection(pos)
                    spinnerProvincePreviousPos = pos
                }
            }
            else -> {
                // Every state other than HasData ends here and shows this message.
                showSnackBar("Gagal mengambil data Province")
            }
        }
    }

    private fun responseCity(result: ResultState<List<City>>) {
        when (result) {
            is ResultState.HasData -> {
                listCity.clear()
                listSpinnerCity.clear()
                // Names go through toString, so each entry in the spinner list is a String.
                listCity.addAll(result.responseData)
                listCity.forEach {
                    listSpinnerCity.add(it.name.toString())
                }
                // The size check guards against an empty list. For a list [A, B], cityId becomes
                // A's id before any selection event, matching the spinner's first row.
                if (listCity.size > 0)
                    cityId = listCity[0].id
                adapterCity.notifyDataSetChanged()

                if (citySelected != "") {
                    // Restores the previous city by name, the same way as for provinces. The
                    // spinner is looked up by its view id here.
                    val pos = adapterCity.getPosition(citySelected)
                    findViewById<AppCompatSpinner>(R.id.spCity).setSelection(pos)
                    spinnerCityPreviousPos = pos
                }
            }
            else -> {
                // Every state other than HasData, for the city request, shows this message.
                showSnackBar("Gagal mengambil data city")
            }
        }
    }
}
