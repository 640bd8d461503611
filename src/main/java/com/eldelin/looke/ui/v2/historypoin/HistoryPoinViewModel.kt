/*
 * Fetches the point history through MissionRepository on a background coroutine and republishes it
 * as LiveData of rows for the activity to observe. Repository results are unwrapped: a response
 * with code 200 yields its rows, and any other code becomes an ErrorInformation holding the
 * server's message.
 */
package com.eldelin.looke.ui.v2.historypoin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.mission.RespHistoryMission
import com.eldelin.looke.repository.mission.MissionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryPoinViewModel(
    private val missionRepository: MissionRepository
) : ViewModel() {
    private val _respHistoryMission =
        MutableLiveData<ResultState<List<RespHistoryMission.Row>>>()
    val respHistoryMission: LiveData<ResultState<List<RespHistoryMission.Row>>> get() = _respHistoryMission
    fun getHistoryMission(token: String, size: Int?, page: Int?) {
        // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Only HasData, NoInternetConnection, ErrorInformation and Error are posted; Timeout
            // or any other state posts nothing.
            when (val resultState = missionRepository.getHistoryMission(token, size, page)) {
                is ResultState.HasData -> {
                    if (resultState.responseData.code == 200)
                        setResultHistoryMission(ResultState.HasData(resultState.responseData.data.rows))
                    else
                        setResultHistoryMission(ResultState.ErrorInformation(resultState.responseData.message))
                }
                is ResultState.NoInternetConnection -> {
                    setResultHistoryMission(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> setResultHistoryMission(resultState)
                is ResultState.Error -> setResultHistoryMission(resultState)
                else -> {}
            }
        }
    }

    private fun setResultHistoryMission(result: ResultState<List<RespHistoryMission.Row>>) {
        // postValue is needed because this runs on the IO dispatcher, where setValue would throw;
        // it hands the value over to the main thread.
        _respHistoryMission.postValue(result)
    }
}
