/*
 * Fetches the questionnaire from MissionRepository on the IO dispatcher and publishes the outcome
 * as LiveData of ResultState. The repository's response envelope is unwrapped here, so observers
 * receive either the RespQuiz payload or an error state.
 */
package com.eldelin.looke.ui.v2.signupmission.quis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.quiz.RespQuiz
import com.eldelin.looke.repository.mission.MissionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizViewModel(private val missionRepository: MissionRepository) : ViewModel() {

    private val _respQuiz: MutableLiveData<ResultState<RespQuiz>> = MutableLiveData()
    val respQuiz: LiveData<ResultState<RespQuiz>> get() = _respQuiz

    fun getQuiz(token: String) {
        // Runs off the main thread, which is why results go through postValue rather than setting
        // the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            val result = missionRepository.getQuisioner(token)
            when (result) {
                is ResultState.HasData -> {
                    // Only code 200 yields data; any other code turns the server's message into
                    // ErrorInformation.
                    if (result.responseData.code == 200) setResultRespQuiz(ResultState.HasData(result.responseData.data))
                    else setResultRespQuiz(ResultState.ErrorInformation(result.responseData.message))
                }
                is ResultState.NoInternetConnection -> setResultRespQuiz(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultRespQuiz(result)
                is ResultState.Error -> setResultRespQuiz(result)
                else -> {}
            }
        }
    }

    private fun setResultRespQuiz(data: ResultState<RespQuiz>) {
        // postValue is safe from background threads; several posts before the main thread runs
        // keep only the last value.
        _respQuiz.postValue(data)
    }
}
