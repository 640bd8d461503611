/*
 * Loads one campaign's detail and submits a join request for it. Each call runs its
 * MissionRepository request on the IO dispatcher inside viewModelScope and posts a ResultState to
 * its own LiveData. A repository HasData is unwrapped by its body code. No-connection and error
 * states pass straight through. The two flows share no state, so they may run in any order.
 */
package com.eldelin.looke.ui.v2.joinmission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.campaign.RespCampaignDetail
import com.eldelin.looke.repository.mission.MissionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinMissionViewModel(
    private val missionRepository: MissionRepository
) : ViewModel() {

    /**
     * Backing holder for detail results; only this class writes it, and observers get the
     * read-only respCampaignDetail view.
     */
    private val _respCampaignDetail = MutableLiveData<ResultState<RespCampaignDetail>>()
    val respCampaignDetail: LiveData<ResultState<RespCampaignDetail>>
        get() = _respCampaignDetail

    private val _respJoinMission = MutableLiveData<ResultState<String>>()
    val respJoinMission: LiveData<ResultState<String>>
        get() = _respJoinMission

    fun requestDetailCampaign(token: String, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any state not matched below falls to the empty else branch, so nothing is posted and
            // observers keep their last value.
            when (val response = missionRepository.getCampaignDetail(token, id)) {
                is ResultState.HasData -> {
                    // A transport success still counts as a failure unless the body code is
                    // exactly 200; for example, code 404 posts ErrorInformation carrying the
                    // body's message.
                    if (response.responseData.code == 200) setResultCampaignDetail(
                        ResultState.HasData(response.responseData.data)
                    )
                    else setResultCampaignDetail(ResultState.ErrorInformation(response.responseData.message))
                }
                is ResultState.NoInternetConnection -> setResultCampaignDetail(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultCampaignDetail(response)
                is ResultState.Error -> setResultCampaignDetail(response)
                else -> {}
            }
        }
    }

    fun requestJoinMission(token: String, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = missionRepository.putJoinMission(token, id)) {
                is ResultState.HasData -> {
                    // On success the join flow exposes only the server's message string, not a
                    // data payload.
                    if (response.responseData.code == 200) setResultJoinMission(
                        ResultState.HasData(response.responseData.message)
                    )
                    else setResultJoinMission(ResultState.ErrorInformation(response.responseData.message))
                }
                is ResultState.NoInternetConnection -> setResultJoinMission(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultJoinMission(response)
                is ResultState.Error -> setResultJoinMission(response)
                else -> {}
            }
        }
    }

    private fun setResultCampaignDetail(resultState: ResultState<RespCampaignDetail>) {
        // postValue is required because the caller runs on an IO thread; if several results are
        // posted before the main thread runs, only the latest reaches observers.
        _respCampaignDetail.postValue(resultState)
    }

    private fun setResultJoinMission(resultState: ResultState<String>) {
        _respJoinMission.postValue(resultState)
    }
}
