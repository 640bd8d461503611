/*
 * Runs the login call on an IO coroutine and publishes the outcome through responseLogin. A
 * repository reply with code 200 is unwrapped to its LoginResponse data, any other code becomes an
 * ErrorInformation with the server's message, and the failure states are forwarded to the
 * fragment.
 */
package com.eldelin.looke.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.auth.LoginRequest
import com.eldelin.looke.data.model.auth.LoginResponse
import com.eldelin.looke.repository.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel (
    private val authRepository: AuthRepository
    ) : ViewModel() {

    private val _responseLogin = MutableLiveData<ResultState<LoginResponse>>()
    val responseLogin : LiveData<ResultState<LoginResponse>>
        get() = _responseLogin

    /**
     * Example: a reply with code 401 arrives as HasData but is posted as ErrorInformation with its
     * message, so the fragment shows that message in a snackbar instead of navigating.
     */
    fun login (loginRequest: LoginRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = authRepository.loginAccount(loginRequest)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        setResult(ResultState.HasData(result.responseData.data))
                    } else {
                        setResult(ResultState.ErrorInformation(result.responseData.message))

                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResult(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResult(result)
                }
                is ResultState.Error -> {
                    setResult(result)
                }

            }
        }
    }

    private fun setResult(result: ResultState<LoginResponse>) {
        // postValue is needed because this runs on Dispatchers.IO; the value reaches observers on
        // the main thread.
        _responseLogin.postValue(result)
    }
}
