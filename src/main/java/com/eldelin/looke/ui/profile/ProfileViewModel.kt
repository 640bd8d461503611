/*
 * Runs the profile screen's server calls on the IO dispatcher and turns each repository
 * ResultState into a ResultState posted to one of several LiveData streams that the UI observes.
 * Inside a HasData result, the payload is posted only when the server code matches the expected
 * success code; any other code becomes ErrorInformation carrying the server message, while
 * NoInternetConnection, ErrorInformation and Error are passed on. The profile stream is shared by
 * getProfilInfo, updateProfile and the photo–address–profile save chain, so an observer sees
 * whichever of these posts last. In that chain, each step starts the next step in a new coroutine,
 * and a failure at any step ends it. checkEmail is the one call that uses authRepository, and it
 * reads a plain result string instead of a ResultState.
 */
package com.eldelin.looke.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.address.AddressResponse
import com.eldelin.looke.data.model.address.City
import com.eldelin.looke.data.model.address.Province
import com.eldelin.looke.data.model.profile.MyInterest
import com.eldelin.looke.data.model.profile.ProfileRequest
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.repository.auth.AuthRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * profileRepository serves every call except checkEmail, which goes through authRepository.
 */
class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Written by getProfilInfo, by updateProfile and by every failure branch of uploadImagePhoto
     * and updateAddress; the save chain reports success here only through the profile that
     * updateProfile returns at its end.
     */
    private val _responseProfile = MutableLiveData<ResultState<ProfileResponse>>()
    /**
     * Each public getter exposes a read-only LiveData view, so only this class can post values;
     * the same pattern applies to every pair below.
     */
    val responseProfile: LiveData<ResultState<ProfileResponse>> get() = _responseProfile

    private val _responseProvince = MutableLiveData<ResultState<List<Province>>>()
    val responseProvince: LiveData<ResultState<List<Province>>> get() = _responseProvince

    private val _responseCity = MutableLiveData<ResultState<List<City>>>()
    val responseCity: LiveData<ResultState<List<City>>> get() = _responseCity

    private val _responseAddress = MutableLiveData<ResultState<AddressResponse>>()
    val responseAddress: LiveData<ResultState<AddressResponse>> get() = _responseAddress

    private val _responseMyInterest = MutableLiveData<ResultState<List<MyInterest>>>()
    val responseMyInterest: LiveData<ResultState<List<MyInterest>>> get() = _responseMyInterest

    /**
     * On success this stream carries an empty string, so observers can treat HasData here as a
     * signal only and must not read its payload.
     */
    private val _responseEmail = MutableLiveData<ResultState<String>>()
    val responseEmail: LiveData<ResultState<String>> get() = _responseEmail

    /**
     * This stream and the next are filled by the same repository call with the same mapping; they
     * differ only in which stream receives the result, so observers of one never see results
     * requested through the other.
     */
    private val _responseValidatePhone = MutableLiveData<ResultState<Boolean>>()
    val responseValidatePhone: LiveData<ResultState<Boolean>> get() = _responseValidatePhone

    private val _responseValidatePhoneSimple = MutableLiveData<ResultState<Boolean>>()
    val responseValidatePhoneSimple: LiveData<ResultState<Boolean>> get() = _responseValidatePhoneSimple

    /**
     * Posts the profile to responseProfile when the response code is 200.
     */
    fun getProfilInfo(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = profileRepository.getProfile(token)) {
                is ResultState.HasData -> {
                    // HasData means a response arrived, but the server's own code can still report
                    // a failure, so it is checked before the data is used.
                    if (response.responseData.code == 200) {
                        val data = response.responseData.data
                        setResultProfile(ResultState.HasData(data))
                    } else {
                        setResultProfile(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultProfile(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultProfile(response)
                }
                is ResultState.Error -> {
                    setResultProfile(response)
                }
            }
        }
    }

    /**
     * Sends the edited profile and posts the profile that the server returns, mapped the same way
     * as getProfilInfo; it is also the last step of the uploadImagePhoto chain.
     */
    fun updateProfile(token: String, data: ProfileRequest){
        viewModelScope.launch (Dispatchers.IO){
            when (val response = profileRepository.updateProfile(token, data)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        val dataProfile = response.responseData.data
                        setResultProfile(ResultState.HasData(dataProfile))
                    } else {
                        setResultProfile(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultProfile(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultProfile(response)
                }
                is ResultState.Error -> {
                    setResultProfile(response)
                }
            }
        }
    }

    /**
     * Runs three requests in order: photo upload, then updateAddress, then updateProfile. A
     * failure at any step reaches responseProfile.
     */
    fun uploadImagePhoto(token: String, image: String?, data: ProfileRequest, addressRequest: HashMap<String, Any>){
        // Create Photo
        val file = File(image.toString())
        // The file is sent with the image/jpg media type whatever its real format is, and its
        // bytes are read only when the repository writes the request.
        val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        // The part is sent as the multipart form field "photo", with the file's own name as its
        // filename.
        val photo = MultipartBody.Part.createFormData("photo", file.name, requestFile)

        viewModelScope.launch (Dispatchers.IO){
            when (val response = profileRepository.uploadImageProfile(token, photo)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        // updateAddress launches its own coroutine, so this coroutine ends right
                        // away and the chain continues there.
                        updateAddress(token, addressRequest, data)
                    } else {
                        // A non-200 upload stops the chain here, so neither the address nor the
                        // profile is sent.
                        setResultProfile(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultProfile(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultProfile(response)
                }
                is ResultState.Error -> {
                    setResultProfile(response)
                }
            }
        }
    }

    /**
     * Posts the provinces on a 200 HasData response, and any other outcome as its failure.
     * getCity and getAddress follow the same rule.
     */
    fun getProvince(){
        viewModelScope.launch (Dispatchers.IO) {
            when (val response = profileRepository.getProvince()) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        val data = response.responseData.data
                        // Posting replaces any earlier province list, so observers always hold the
                        // list from the latest call that completed.
                        _responseProvince.postValue(ResultState.HasData(data))
                    } else {
                        _responseProvince.postValue(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    _responseProvince.postValue(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    _responseProvince.postValue(response)
                }
                is ResultState.Error -> {
                    _responseProvince.postValue(response)
                }
            }
        }
    }

    /**
     * The id goes straight to the repository. Two quick calls run in parallel on IO, so
     * responseCity ends with whichever call finishes last, not necessarily the one made last.
     */
    fun getCity(id: Int){
        viewModelScope.launch (Dispatchers.IO) {
            when (val response = profileRepository.getCity(id)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        val data = response.responseData.data
                        _responseCity.postValue(ResultState.HasData(data))
                    } else {
                        _responseCity.postValue(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    _responseCity.postValue(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    _responseCity.postValue(response)
                }
                is ResultState.Error -> {
                    _responseCity.postValue(response)
                }
            }
        }
    }

    /**
     * Posts the address on a 200 HasData response; every other outcome goes to responseAddress as
     * its failure.
     */
    fun getAddress(token: String){
        viewModelScope.launch (Dispatchers.IO) {
            when (val response = profileRepository.getAddress(token)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        val data = response.responseData.data
                        _responseAddress.postValue(ResultState.HasData(data))
                    } else {
                        _responseAddress.postValue(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    _responseAddress.postValue(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    _responseAddress.postValue(response)
                }
                is ResultState.Error -> {
                    _responseAddress.postValue(response)
                }
            }
        }
    }

    /**
     * Success here is 201, not 200. Any other code or result is posted to responseProfile.
     */
    fun updateAddress(token: String, data: HashMap<String, Any>, profileData: ProfileRequest){
        viewModelScope.launch (Dispatchers.IO) {
            when (val response = profileRepository.updateAddress(token, data)) {
                is ResultState.HasData -> {
                    // Only 201 moves the chain on; for example, a 200 from this endpoint would be
                    // posted to responseProfile as ErrorInformation with the server message.
                    if (response.responseData.code == 201) {
                        // The profile data travels through this method unchanged so that the final
                        // step can send it after the address is saved.
                        updateProfile(token, profileData)
                    } else {
                        setResultProfile(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultProfile(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultProfile(response)
                }
                is ResultState.Error -> {
                    setResultProfile(response)
                }
            }
        }
    }

    /**
     * Posts an empty HasData when the service's result string is exactly "deliverable"; otherwise
     * it posts EmailNotValide with that string after "Email ", so a result of "undeliverable"
     * gives the message "Email undeliverable".
     */
    fun checkEmail(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = authRepository.checkEmail(email)
            if (result.result == "deliverable"){
                setResultEmail(ResultState.HasData(""))
            } else {
                setResultEmail(ResultState.EmailNotValide("Email ${result.result}"))
            }
        }
    }

    /**
     * Posts the interest list to responseMyInterest on a 200 response; other outcomes are mapped
     * as in getProfilInfo.
     */
    fun getMyIntereset(token: String){
        viewModelScope.launch (Dispatchers.IO){
            when (val response = profileRepository.getMyInterest(token)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        val data = response.responseData.data
                        setMyInterest(ResultState.HasData(data))
                    } else {
                        setMyInterest(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setMyInterest(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setMyInterest(response)
                }
                is ResultState.Error -> {
                    setMyInterest(response)
                }
            }
        }
    }

    /**
     * Posts to responseValidatePhone whether the server wants an OTP step for this phone number.
     */
    fun getValidatePhone(token: String, phoneNumber: String){
        viewModelScope.launch (Dispatchers.IO){
            when (val response = profileRepository.validatePhone(token, phoneNumber)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        // HasData carries true only when processOtp is exactly true; any other
                        // value gives false, which is still a successful result and not an error.
                        val data = response.responseData.processOtp == true
                        setValidatePhone(ResultState.HasData(data))
                    } else {
                        setValidatePhone(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setValidatePhone(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setValidatePhone(response)
                }
                is ResultState.Error -> {
                    setValidatePhone(response)
                }
            }
        }
    }

    /**
     * Same request and mapping as getValidatePhone, but the result goes only to
     * responseValidatePhoneSimple.
     */
    fun getValidatePhoneSimple(token: String, phoneNumber: String){
        viewModelScope.launch (Dispatchers.IO){
            when (val response = profileRepository.validatePhone(token, phoneNumber)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        val data = response.responseData.processOtp == true
                        setValidatePhoneSimple(ResultState.HasData(data))
                    } else {
                        setValidatePhoneSimple(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setValidatePhoneSimple(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setValidatePhoneSimple(response)
                }
                is ResultState.Error -> {
                    setValidatePhoneSimple(response)
                }
            }
        }
    }

    /**
     * Every setter uses postValue because the callers run on IO threads, where setValue would
     * throw; if several values are posted before the main thread runs, observers may get only the
     * last one.
     */
    private fun setResultEmail(result: ResultState<String>) {
        _responseEmail.postValue(result)
    }

    private fun setResultProfile(result: ResultState<ProfileResponse>) {
        _responseProfile.postValue(result)
    }

    private fun setMyInterest(result: ResultState<List<MyInterest>>) {
        _responseMyInterest.postValue(result)
    }

    private fun setValidatePhone(result: ResultState<Boolean>) {
        _responseValidatePhone.postValue(result)
    }

    private fun setValidatePhoneSimple(result: ResultState<Boolean>) {
        _responseValidatePhoneSimple.postValue(result)
    }
}
