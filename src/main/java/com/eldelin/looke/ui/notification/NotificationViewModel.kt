/*
 * Loads, updates and deletes a user's notifications through NotifRepository on the IO dispatcher,
 * turning each repository result into a ResultState on one of two LiveData streams. The list
 * stream carries loaded data and also the failures of loading and of readNotif. The delete stream
 * carries only non-success delete outcomes, because a successful delete triggers a fresh load that
 * lands on the list stream. Every write uses postValue because the work runs off the main thread.
 */
package com.eldelin.looke.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.notification.Notification
import com.eldelin.looke.repository.notif.NotifRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationViewModel(private val notifRepository: NotifRepository) : ViewModel() {

    private val _responseAllNotif = MutableLiveData<ResultState<List<Notification>>>()
    val responseAllNotif: LiveData<ResultState<List<Notification>>> get() = this._responseAllNotif

    private val _responseDeletNotif = MutableLiveData<ResultState<String>>()
    val responseDeletNotif: LiveData<ResultState<String>> get() = _responseDeletNotif

    /**
     * A HasData result still counts as failed unless its code is 200: with 200 the data is
     * unwrapped into HasData, otherwise the server message becomes ErrorInformation, so code 404
     * posts ErrorInformation with that response's message.
     */
    fun getNotification(token: String, idUser: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = notifRepository.getNotification(token, idUser)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        setResultNotif(ResultState.HasData(result.responseData.data))
                    } else {
                        setResultNotif(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultNotif(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultNotif(result)
                }
                is ResultState.Error -> {
                    setResultNotif(result)
                }
            }
        }
    }

    fun readNotif(token: String, idNotif: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = notifRepository.updateNotification(token, idNotif)) {
                is ResultState.HasData -> {

                }
                is ResultState.NoInternetConnection -> {
                    // Failures here go to the list stream, so observers of responseAllNotif see
                    // them in place of the current list state.
                    setResultNotif(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultNotif(result)
                }
                is ResultState.Error -> {
                    setResultNotif(result)
                }
            }
        }
    }

    fun deletNotif(token: String, idUser: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = notifRepository.deletNotif(token, idUser)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        // Starts a separate load coroutine with the same token and idUser; nothing
                        // is posted to responseDeletNotif on success.
                        getNotification(token, idUser)
                    } else {
                        setResultDelet(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultDelet(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultDelet(result)
                }
                is ResultState.Error -> {
                    setResultDelet(result)
                }
            }
        }
    }


    private fun setResultDelet(state: ResultState<String>){
        _responseDeletNotif.postValue(state)
    }

    /**
     * If several posts happen before the main thread runs, observers receive only the last one.
     */
    private fun setResultNotif(state: ResultState<List<Notification>>){
        _responseAllNotif.postValue(state)
    }
}
