/*
 * Loads the user's interests and sends interest updates through the profile repository, publishing
 * each outcome as a ResultState on one of two LiveData streams the UI observes. Each request runs
 * in viewModelScope, so it is cancelled when the ViewModel is cleared. A response only counts as
 * data when its body code is 200.
 */
package com.eldelin.looke.ui.interest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.profile.MyInterest
import com.eldelin.looke.repository.profile.ProfileRepository

import kotlinx.coroutines.launch

class InteresetViewModel(private val repository: ProfileRepository) : ViewModel() {
    /**
     * Only this class writes the backing field; the getter exposes it read-only.
     */
    private val _responseInterest: MutableLiveData<ResultState<List<MyInterest>>> = MutableLiveData()
    val responseInterest: LiveData<ResultState<List<MyInterest>>>
        get() = _responseInterest
    private val _responseUpdateInterest: MutableLiveData<ResultState<String>> = MutableLiveData()
    val responseUpdateInterest: LiveData<ResultState<String>>
        get() = _responseUpdateInterest

    fun getInterest() {
        viewModelScope.launch {
            when (val apiResponse = repository.geInterest()) {
                is ResultState.HasData -> {
                    // HasData only means a body arrived, so a body with code 401 is still
                    // published as ErrorInformation carrying its message.
                    if (apiResponse.responseData.code == 200) {
                        setResultInterest(ResultState.HasData(apiResponse.responseData.data))
                    } else {
                        setResultInterest(ResultState.ErrorInformation(apiResponse.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultInterest(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    // Failure states already have the matching type and are passed on unchanged.
                    setResultInterest(apiResponse)
                }
                is ResultState.Error -> {
                    setResultInterest(apiResponse)
                }
            }
        }
    }

    /**
     * Success publishes the body's message, not its data, since the update returns no list.
     */
    fun updateInterest(token: String, data : List<Int>, levelId : String) {
        viewModelScope.launch {
            when (val apiResponse = repository.updateInterest(token, data, levelId)) {
                is ResultState.HasData -> {
                    if (apiResponse.responseData.code == 200) {
                        setResultUpdate(ResultState.HasData(apiResponse.responseData.message))
                    } else {
                        setResultUpdate(ResultState.ErrorInformation(apiResponse.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultUpdate(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultUpdate(apiResponse)
                }
                is ResultState.Error -> {
                    setResultUpdate(apiResponse)
                }
            }
        }
    }

    /**
     * postValue may be called off the main thread; observers get the value on the main thread, and
     * only the last of several quick posts may arrive.
     */
    fun setResultInterest(resultState: ResultState<List<MyInterest>>) {
        _responseInterest.postValue(resultState)
    }

    fun setResultUpdate(resultState: ResultState<String>) {
        _responseUpdateInterest.postValue(resultState)
    }
}
