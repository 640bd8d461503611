/*
 * Holds the state of a campaign shipping-address form and passes repository results to the screen
 * through LiveData. Each setter stores one field and then checks the form again, so the observed
 * validity flag follows every edit. The network methods run on the IO dispatcher inside
 * viewModelScope and unwrap the repository's ResultState. They treat a body code of 200 as success
 * and publish with postValue, because they run off the main thread. Provinces and cities are
 * fetched by separate calls, and a city lookup takes an id.
 */
package com.eldelin.looke.ui.v2.timelinemission.submitaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.address.City
import com.eldelin.looke.data.model.address.Province
import com.eldelin.looke.data.model.address.RespCampaignAddress
import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitAddressViewModel(
    private val missionRepository: MissionRepository,
    private val profileRepository: ProfileRepository

):ViewModel() {
    /**
     * Holds no value until the first setter call, so observers get nothing before the user edits
     * the form.
     */
    private val _isFormValid = MutableLiveData<Boolean>()
    private val _respRegister = MutableLiveData<ResultState<String>>()

    private val _responseProvince  = MutableLiveData<ResultState<List<Province>>>()
    private val _responseCity  = MutableLiveData<ResultState<List<City>>>()

    private val _respCampaignAddress = MutableLiveData<ResultState<RespCampaignAddress>>()

    val isFormValid: LiveData<Boolean> get() = _isFormValid
    val respRegister: LiveData<ResultState<String>> get() = _respRegister

    val responseProvince: LiveData<ResultState<List<Province>>> get() = _responseProvince
    val responseCity: LiveData<ResultState<List<City>>> get() = _responseCity

    val respCampaignAddress: LiveData<ResultState<RespCampaignAddress>> get() = _respCampaignAddress

    private var address: String = ""
    private var district: String = ""
    private var postalCode: String = ""
    fun getAddress(): String {
        return address
    }

    fun setAddress(value: String) {
        address = value
        validateForm()
    }
    fun getDistrict(): String {
        return district
    }

    fun setDistrict(value: String) {
        district = value
        validateForm()
    }

    fun getPostalCode(): String {
        return postalCode
    }

    fun setPostalCode(value: String) {
        postalCode = value
        validateForm()
    }
    /**
     * Starts false, so the form stays invalid until setAggree(true) is called, even when every
     * text field is filled.
     */
    private var isAggree: Boolean = false
    fun isAggree(): Boolean {
        return isAggree
    }

    fun setAggree(value: Boolean) {
        isAggree = value
        validateForm()
    }
    private fun validateForm() {
        // All four conditions must hold. For example, address "A", postal code "123", district ""
        // and isAggree true gives false because district is empty. A string of only spaces counts
        // as not empty.
        val isValid = address.isNotEmpty() && postalCode.isNotEmpty() &&isAggree&&district.isNotEmpty()
        if (isValid) {
            // If several posts happen before the main thread runs, only the last value reaches
            // observers.
            _isFormValid.postValue(true)
        } else {
            _isFormValid.postValue(false)
        }
    }
    /**
     * The outcome is only published through respCampaignAddress; nothing is returned to the
     * caller.
     */
    fun requestCampaignAdddress(
        token:String,
        campaignId:Int
    ){
        viewModelScope.launch(Dispatchers.IO) {
            val responseApi = missionRepository.getCampaignAddressUser(
                token = token,
                campaignId =campaignId

            )
            when (responseApi) {
                is ResultState.HasData -> {
                    val data = responseApi.responseData

                    // A HasData wrapper can still carry a failure reported by the server, so the
                    // body code decides. Any code other than 200, such as 404, becomes
                    // ErrorInformation carrying the server's message.
                    if (data.code == 200) {
                        setResultCampaignAddress(ResultState.HasData(data.data))
                    } else {
                        setResultCampaignAddress(ResultState.ErrorInformation(data.message))
                    }
                }

                is ResultState.NoInternetConnection -> {
                    setResultCampaignAddress(ResultState.NoInternetConnection())

                }

                is ResultState.ErrorInformation -> {
                    // ErrorInformation and Error results are passed on unchanged. Any other
                    // variant falls into the empty else branch and posts nothing, so observers
                    // keep their previous value.
                    setResultCampaignAddress(responseApi)
                }

                is ResultState.Error -> {
                    setResultCampaignAddress(responseApi)
                }

                else -> {}
            }
        }
    }
    /**
     * These parameters shadow the form's private fields, so the request sends exactly the values
     * passed in, not the ones stored by the setters.
     */
    fun requestSubmitRegister(
        token:String,
        id:Int,
        address:String,
        city:String,
        province:String,
        district:String,
        postCode:String,
        description:String
) {

        viewModelScope.launch(Dispatchers.IO) {
            val responseApi = missionRepository.putRegisterShippingAddress(token,id,address,city,province,district,postCode,description)
            when (responseApi) {
                is ResultState.HasData -> {
                    val data = responseApi.responseData

                    if (data.code == 200) {
                        // On success the server's message string is published, not a data payload.
                        setResultRegister(ResultState.HasData(data.message))
                    } else {
                        setResultRegister(ResultState.ErrorInformation(data.message))
                    }
                }

                is ResultState.NoInternetConnection -> {
                    setResultRegister(ResultState.NoInternetConnection())

                }

                is ResultState.ErrorInformation -> {
                    setResultRegister(responseApi)
                }

                is ResultState.Error -> {
                    setResultRegister(responseApi)
                }

                else -> {}
            }
        }
    }

    /**
     * Only a HasData result with code 200 posts a value. Every failure, including no connection or
     * a code other than 200, is dropped, so responseProvince never gets an error state from this
     * method.
     */
    fun getProvince(){
        viewModelScope.launch(Dispatchers.IO){
            val responseApi = profileRepository.getProvince()
            when(responseApi){
                is ResultState.HasData->{
                    val data = responseApi.responseData
                    if (data.code == 200) {
                        _responseProvince.postValue(ResultState.HasData(data.data))
                   }
                }else->{

                }

            }
        }
    }
    /**
     * Each call launches its own coroutine. Quick calls with different ids can finish in any
     * order, and whichever posts last wins.
     */
    fun getCity(id:Int){
        viewModelScope.launch(Dispatchers.IO){
            val responseApi = profileRepository.getCity(id)
            when(responseApi) {
                is ResultState.HasData -> {
                    val data = responseApi.responseData
                    if (data.code == 200) {
                        _responseCity.postValue(ResultState.HasData(data.data))
                    }
                } else -> {

                }
            }
        }
    }

    /**
     * Uses postValue so that both request paths can publish from the IO dispatcher's threads.
     */
    private fun setResultRegister(value:ResultState<String>){
        _respRegister.postValue(value)
    }
    private fun setResultCampaignAddress(value:ResultState<RespCampaignAddress>){
        _respCampaignAddress.postValue(value)
    }
}
