/*
 * Runs the change-password request off the main thread and exposes its outcome to the view as
 * LiveData holding a ResultState<String>. changePassword launches on the IO dispatcher and asks
 * the repository. It then collapses every repository outcome into a state that carries a message
 * string and posts it through setResultChangePassword.
 */
package com.eldelin.looke.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.repository.profile.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class SettingViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    /**
     * This backing field is written only by setResultChangePassword; observers see the read-only
     * responseChangePassword.
     */
    private val _responseChangePassword = MutableLiveData<ResultState<String>>()
    val responseChangePassword : LiveData<ResultState<String>> get() = _responseChangePassword

    fun changePassword(token : String, data : HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = profileRepository.changePassword(token, data)) {
                is ResultState.HasData -> {
                    val data = response.responseData as BaseResponse<*>
                    // Only a code of exactly 200 counts as success and is delivered as HasData
                    // with the server's message. Any other code, such as 400, becomes
                    // ErrorInformation carrying that same message.
                    if(data.code == 200) {
                        setResultChangePassword(ResultState.HasData(data.message))
                    } else {
                        setResultChangePassword(ResultState.ErrorInformation(data.message))
                    }
                }

                is ResultState.NoInternetConnection -> {
                    setResultChangePassword(ResultState.NoInternetConnection())
                }

                is ResultState.ErrorInformation -> {
                    // Error states from the repository are passed to observers unchanged.
                    setResultChangePassword(response)
                }

                is ResultState.Error -> {
                    setResultChangePassword(response)
                }
            }
        }
    }

    private fun setResultChangePassword(result : ResultState<String>) {
        // postValue is needed because this runs on an IO thread, while setValue must be called on
        // the main thread. If several values are posted before the main thread runs, observers
        // only receive the last one.
        _responseChangePassword.postValue(result)
    }
}
