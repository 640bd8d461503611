/*
 * Holds the OTP being typed and runs two requests against ProfileRepository: sending an OTP to a
 * phone number, and verifying the typed code. Each assignment to otp re-checks the form and
 * publishes the result on isFormValid. Both requests run on the IO dispatcher in viewModelScope
 * and convert the repository's ResultState before posting it. HasData with code 200 becomes
 * HasData, any other code becomes ErrorInformation carrying the server message, and no-connection,
 * ErrorInformation and Error states pass through. requestVerifyOtp reads the otp property, so otp
 * has to be set before it is called.
 */
package com.eldelin.looke.ui.profile.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.repository.profile.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtpViewModel(private val profileRepository: ProfileRepository) : ViewModel() {
    private val _respSendOtp = MutableLiveData<ResultState<String>>()
    val respSendOtp: LiveData<ResultState<String>> get() = _respSendOtp

    private val _respVerifyOtp = MutableLiveData<ResultState<String>>()
    val respVerifyOtp: LiveData<ResultState<String>> get() = _respVerifyOtp

    private val _isFormValid = MutableLiveData<Boolean>()
    val isFormValid: LiveData<Boolean> get() = _isFormValid

    /**
     * The custom setter calls validateForm on every assignment, so isFormValid follows what the
     * user types: "123" posts false and "1234" posts true.
     */
    var otp: String = ""
        set(value) {
            field = value
            validateForm()
        }

    /**
     * postValue lets the check run from any thread, and the new value reaches observers on the
     * main thread afterwards.
     */
    private fun validateForm() {
        _isFormValid.postValue(
            // the OTP must have at least 4 characters
            otp.length >= 4
        )
    }

    /**
     * On success the payload posted to respSendOtp is the response's verificationKey, not its
     * message.
     */
    fun requestSendOtpToPhone(token: String, phoneNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val respContact = profileRepository.sendOtpToPhone(token, phoneNumber)

            // Any other variant, such as Timeout, falls into the empty else branch and posts
            // nothing, so respSendOtp keeps its previous value.
            when (respContact) {
                is ResultState.HasData -> {
                    if (respContact.responseData.code == 200) {
                        setResultSendOtpPhone(
                            ResultState.HasData(
                                respContact.responseData.verificationKey
                            )
                        )
                    } else {
                        setResultSendOtpPhone(
                            ResultState.ErrorInformation(
                                respContact.responseData.message
                            )
                        )
                    }
                }
                is ResultState.NoInternetConnection -> setResultSendOtpPhone(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultSendOtpPhone(respContact)
                is ResultState.Error -> setResultSendOtpPhone(respContact)
                else -> {}
            }
        }
    }

    /**
     * The code sent is the otp property as currently set. On success the server's message becomes
     * the HasData payload, and other variants fall into the empty else branch without posting.
     */
    fun requestVerifyOtp(token: String, phoneNumber: String, verificationKey: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val respVerify =
                profileRepository.verifyOtp(token, phoneNumber, verificationKey, otp)

            when (respVerify) {
                is ResultState.HasData -> {
                    if (respVerify.responseData.code == 200) {
                        setResultVerifyOtp(
                            ResultState.HasData(
                                respVerify.responseData.message
                            )
                        )
                    } else {
                        setResultVerifyOtp(
                            ResultState.ErrorInformation(
                                respVerify.responseData.message
                            )
                        )
                    }
                }
                is ResultState.NoInternetConnection -> setResultVerifyOtp(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultVerifyOtp(respVerify)
                is ResultState.Error -> setResultVerifyOtp(respVerify)
                else -> {}
            }
        }
    }

    /**
     * Called from the IO coroutine, so it must use postValue rather than setValue.
     */
    private fun setResultSendOtpPhone(resultState: ResultState<String>) {
        _respSendOtp.postValue(resultState)
    }

    private fun setResultVerifyOtp(resultState: ResultState<String>) {
        _respVerifyOtp.postValue(resultState)
    }
}
