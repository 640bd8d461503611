/*
 * Runs four mission sign-up requests and reports each outcome on its own read-only LiveData
 * stream. Each public method launches a coroutine on the IO dispatcher in viewModelScope, calls
 * one MissionRepository method, and turns the returned ResultState into a simpler one. A setter
 * then posts that value to the method's private MutableLiveData. The four streams share no state,
 * so calls may run in any order or at the same time.
 */
package com.eldelin.looke.ui.v2.signupmission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.event.RegisterGoddessEvent
import com.eldelin.looke.data.model.socialmedia.RespSocialMedia
import com.eldelin.looke.repository.mission.MissionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpMissionViewModel(private val missionRepository: MissionRepository) : ViewModel() {

    /**
     * Backs respGoddess; only registerGoddess writes to it, through setResultRegisterGoddess.
     */
    private val _respRegisterGoddess = MutableLiveData<ResultState<String>>()
    val respGoddess: LiveData<ResultState<String>>
        get() = _respRegisterGoddess

    private val _respValidateGoddess = MutableLiveData<ResultState<String>>()
    val respValidateGoddess: LiveData<ResultState<String>>
        get() = _respValidateGoddess

    private val _respSocialMedia = MutableLiveData<ResultState<List<RespSocialMedia>>>()
    val respSocialMedia: LiveData<ResultState<List<RespSocialMedia>>>
        get() = _respSocialMedia

    private val _respSubmitQuiz = MutableLiveData<ResultState<String>>()
    val respSubmitQuiz: LiveData<ResultState<String>>
        get() = _respSubmitQuiz

    fun registerGoddess(token: String, goddessEvent: RegisterGoddessEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            // A HasData result is still checked against the body's code. For example, a body with
            // code 409 is reported as ErrorInformation with the server's message, and only code
            // 200 counts as success.
            when (val result = missionRepository.putRegisterGoddessGang(token, goddessEvent)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        setResultRegisterGoddess(ResultState.HasData(result.responseData.message))
                    } else {
                        setResultRegisterGoddess(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> setResultRegisterGoddess(
                    ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultRegisterGoddess(result)
                is ResultState.Error -> setResultRegisterGoddess(result)
            }
        }
    }

    /**
     * Sends the same event as registerGoddess but to the check endpoint. Its result goes to a
     * separate stream, so a validation reply never overwrites a registration reply.
     */
    fun validateGoddess(token: String, goddessEvent: RegisterGoddessEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = missionRepository.checkRegisterGoddessGang(token, goddessEvent)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        setResultValidateGoddess(ResultState.HasData(result.responseData.message))
                    } else {
                        setResultValidateGoddess(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> setResultValidateGoddess(
                    ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultValidateGoddess(result)
                is ResultState.Error -> setResultValidateGoddess(result)
            }
        }
    }

    fun requestSocialMedias(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = missionRepository.getSocialMedias(token)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        // Unlike the other three methods, success here forwards the response's
                        // data list rather than its message.
                        setResultSocialMedias(ResultState.HasData(result.responseData.data))
                    } else {
                        setResultSocialMedias(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> setResultSocialMedias(
                    ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultSocialMedias(result)
                is ResultState.Error -> setResultSocialMedias(result)
            }
        }
    }

    fun submitQuiz(token: String, paramBody: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // paramBody is passed to the repository unchanged; this class does not build or check
            // it.
            when (val result = missionRepository.submitQuiz(token, paramBody)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        setResultSubmitQuiz(ResultState.HasData(result.responseData.message))
                    } else {
                        setResultSubmitQuiz(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> setResultSubmitQuiz(
                    ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultSubmitQuiz(result)
                is ResultState.Error -> setResultSubmitQuiz(result)
            }
        }
    }

    //set result
    private fun setResultRegisterGoddess(result: ResultState<String>) {
        // postValue is required because the caller runs on an IO thread, where setValue would
        // throw. If several posts arrive before the main thread runs, observers see only the last
        // one.
        _respRegisterGoddess.postValue(result)
    }

    private fun setResultValidateGoddess(result: ResultState<String>) {
        _respValidateGoddess.postValue(result)
    }

    private fun setResultSocialMedias(result: ResultState<List<RespSocialMedia>>) {
        _respSocialMedia.postValue(result)
    }

    private fun setResultSubmitQuiz(result: ResultState<String>) {
        _respSubmitQuiz.postValue(result)
    }
}
