/*
 * Fetches the user's missions and campaigns from MissionRepository on the IO dispatcher and
 * publishes each outcome as a ResultState through read-only LiveData. A successful repository call
 * still carries a response with a code, a message and a payload. Only code 200 is passed on as
 * HasData; any other code becomes ErrorInformation carrying that message. No-connection and error
 * states from the repository are forwarded, and values are posted because the work runs off the
 * main thread.
 */
package com.eldelin.looke.ui.v2.mission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.ResultState.Error
import com.eldelin.looke.common.helper.ResultState.ErrorInformation
import com.eldelin.looke.common.helper.ResultState.HasData
import com.eldelin.looke.common.helper.ResultState.NoInternetConnection
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.data.model.mission.RespMyMission
import com.eldelin.looke.repository.mission.MissionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MissionViewModel(private val missionRepository: MissionRepository) : ViewModel() {

    /**
     * The mutable holders stay private so only this class can publish results; the screen reads
     * them through the LiveData getters.
     */
    private val _respMyMission = MutableLiveData<ResultState<List<RespMyMission.Mission>>>()
    val respMyMission: LiveData<ResultState<List<RespMyMission.Mission>>> get() = _respMyMission

    private val _respCampaigns = MutableLiveData<ResultState<RespCampaign>>()
    val respCampaign: LiveData<ResultState<RespCampaign>> get() = _respCampaigns

    fun getMyMission(token: String, size: Int?, page: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = missionRepository.getMyMission(token, size, page)) {
                is HasData -> {
                    val data = result.responseData
                    when (data.code) {
                        200 -> {
                            // Only data.rows is published, not the rest of data. For example, a
                            // response with code 200 whose rows hold three missions posts HasData
                            // with those three.
                            setResultMyMission(HasData(data.data.rows))
                        }
                        else -> {
                            // A code such as 401 posts ErrorInformation holding data.message,
                            // which the mission screen shows in a snackbar.
                            setResultMyMission(ErrorInformation(data.message))
                        }
                    }
                }
                is NoInternetConnection -> {
                    setResultMyMission(NoInternetConnection())
                }
                is ErrorInformation -> {
                    setResultMyMission(result)
                }
                is Error -> {
                    setResultMyMission(result)
                }
            }
        }
    }

    fun getCampaigns(token: String){
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = missionRepository.getCampaigns(token, null, null)) {
                is HasData -> {
                    val data = result.responseData
                    when (data.code) {
                        200 -> {
                            // Unlike getMyMission, this publishes the whole data object rather
                            // than a nested list.
                            setResultCampaign(HasData(data.data))
                        }
                        else -> {
                            setResultCampaign(ErrorInformation(data.message))
                        }
                    }
                }
                is NoInternetConnection -> {
                    setResultCampaign(NoInternetConnection())
                }
                is ErrorInformation -> {
                    setResultCampaign(result)
                }
                is Error -> {
                    setResultCampaign(result)
                }
            }
        }
    }

    private fun setResultMyMission(result: ResultState<List<RespMyMission.Mission>>){
        // postValue is needed because this runs on an IO thread. If several values are posted
        // before the main thread handles them, only the last one is delivered.
        _respMyMission.postValue(result)
    }

    private fun setResultCampaign(result: ResultState<RespCampaign>){
        _respCampaigns.postValue(result)
    }
}
