/*
 * Asks AuthRepository for a password reset and republishes the outcome as a ResultState<String>
 * through responseMessage. A HasData reply counts as success only when its code is 200. Any other
 * code becomes ErrorInformation carrying the server message. No-connection, ErrorInformation and
 * Error results pass through unchanged.
 */
package com.eldelin.looke.ui.forgotPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.repository.auth.AuthRepository
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val _response: MutableLiveData<ResultState<String>> = MutableLiveData()
    val responseMessage: LiveData<ResultState<String>> get() = _response

    fun fogotPassword(email: String) {
        viewModelScope.launch {
            val response = authRepository.forgotPassword(
                email = email
            )
            if (response is ResultState.HasData) {
                // Example: code 404 with message "not found" is sent as ErrorInformation("not
                // found").
                if (response.responseData.code == 200)setResult(ResultState.HasData(response.responseData.message))
                else setResult(ResultState.ErrorInformation(response.responseData.message))
            }
            else if (response is ResultState.NoInternetConnection) {
                setResult(ResultState.NoInternetConnection())
            } else if (response is ResultState.ErrorInformation) {
                setResult(response)
            } else if (response is ResultState.Error) {
                setResult(response)
            }
        }
    }
    private fun setResult(result: ResultState<String>) {
        // postValue can be called from any thread; if several values are posted before dispatch,
        // observers receive only the last.
        _response.postValue(result)
    }
}
