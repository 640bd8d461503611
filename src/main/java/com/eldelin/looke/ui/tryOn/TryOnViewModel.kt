/*
 * Requests try-on reward points from RewardRepository on the IO dispatcher and turns the response
 * into a string ResultState on LiveData that the preview screen observes.
 */
package com.eldelin.looke.ui.tryOn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.repository.reward.RewardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TryOnViewModel(private val rewardRepository: RewardRepository) : ViewModel() {
    private val _resultGetTryOnPoint: MutableLiveData<ResultState<String>> = MutableLiveData()
    val resultGetTryOnPoint: LiveData<ResultState<String>> get() = _resultGetTryOnPoint

    /**
     * Code 200 with firstPoint 1 posts the bonus message, code 200 otherwise posts an empty
     * string, and any other code posts ErrorInformation with the server message.
     * NoInternetConnection, ErrorInformation and Error are passed on, and other result kinds post
     * nothing.
     */
    fun getTryOnPoint(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = rewardRepository.getTryOnPoint(token)
            if (result is ResultState.HasData) {
                if (result.responseData.code == 200) {
                    if (result.responseData.firstPoint == 1) {
                        setResult(ResultState.HasData("Selamat anda mendapatkan tambahan point"))
                    } else {
                        setResult(ResultState.HasData(""))
                    }
                } else {
                    setResult(ResultState.ErrorInformation(result.responseData.message))
                }
            } else if (result is ResultState.NoInternetConnection) {
                setResult(ResultState.NoInternetConnection())
            } else if (result is ResultState.ErrorInformation) {
                setResult(result)
            } else if (result is ResultState.Error) {
                setResult(result)
            }
        }
    }

    /**
     * postValue is used because the caller runs on the IO thread, where setValue would throw.
     */
    private fun setResult(result: ResultState<String>){
        _resultGetTryOnPoint.postValue(result)
    }
}
