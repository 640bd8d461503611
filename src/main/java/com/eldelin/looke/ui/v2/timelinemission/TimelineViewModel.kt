/*
 * Loads campaign, timeline and terms data for a mission screen and sends product confirmation,
 * content submission and publish confirmation through MissionRepository, exposing each outcome as
 * its own LiveData. Each request method launches a coroutine on viewModelScope with
 * Dispatchers.IO, calls one repository method and maps its ResultState onto the matching private
 * MutableLiveData through a setResult helper. A HasData reply counts as success only when its code
 * is 200; any other code becomes ErrorInformation carrying the server message. Separately, the
 * filePath, caption and isAggree properties re-check the submission form on every assignment and
 * post the outcome to isFormValid.
 */
package com.eldelin.looke.ui.v2.timelinemission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.campaign.RespCampaignDetail
import com.eldelin.looke.data.model.label.RespLabel
import com.eldelin.looke.data.model.mission.RespTimelineMission
import com.eldelin.looke.repository.mission.MissionRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coroutines started in viewModelScope are cancelled when the ViewModel is cleared, so a request
 * still running at that point posts nothing.
 */
class TimelineViewModel(private val missionRepository: MissionRepository) : ViewModel() {

    private val _respCampaignDetail = MutableLiveData<ResultState<RespCampaignDetail>>()
    /**
     * Each getter upcasts the same MutableLiveData instance to LiveData, so observers can read it
     * but, without casting back, cannot post to it.
     */
    fun getRespCampaignDetail() = _respCampaignDetail as LiveData<ResultState<RespCampaignDetail>>

    private val _respTimelineMission = MutableLiveData<ResultState<List<RespTimelineMission>>>()
    fun getRespTimelineMission() =
        _respTimelineMission as LiveData<ResultState<List<RespTimelineMission>>>

    private val _respConfirmProduct = MutableLiveData<ResultState<String>>()
    fun getRespConfirmProduct() =
        _respConfirmProduct as LiveData<ResultState<String>>

    /**
     * Created without an initial value, so observers receive nothing until one of the three form
     * properties is first assigned.
     */
    private val _isFormValid = MutableLiveData<Boolean>()
    fun isFormValid() = _isFormValid as LiveData<Boolean>

    private val _respSubmit = MutableLiveData<ResultState<String>>()
    fun getRespSubmit() = _respSubmit as LiveData<ResultState<String>>

    private val _respConfirmPublishContent = MutableLiveData<ResultState<String>>()
    fun getRespConfirmPublishContent() =
        _respConfirmPublishContent as LiveData<ResultState<String>>

    private val _respTermsCondition = MutableLiveData<ResultState<RespLabel>>()
    fun getRespTermsCondition() =
        _respTermsCondition as LiveData<ResultState<RespLabel>>

    /**
     * The custom setter stores the value before validating, so validateForm sees the new value;
     * assigning an unchanged value still posts again.
     */
    var filePath = ""
        set(value) {
            field = value
            validateForm()
        }

    var caption = ""
        set(value) {
            field = value
            validateForm()
        }

    var isAggree = false
        set(value) {
            field = value
            validateForm()
        }

    /**
     * Valid only when all three fields are filled: filePath "a.jpg", caption "" and isAggree true
     * give false, and setting caption to "hi" then posts true. Several quick posts before the main
     * thread runs deliver only the last, which still reflects the current fields because each call
     * reads all three.
     */
    private fun validateForm() {
        _isFormValid.postValue(filePath.isNotEmpty() && caption.isNotEmpty() && isAggree)
    }

    /**
     * On HasData with code 200 the response's data is posted; with, say, code 404 the response
     * message is posted as ErrorInformation instead.
     */
    fun requestDetailCampaign(token: String, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // NoInternetConnection is posted as a freshly built instance, while ErrorInformation
            // and Error are forwarded as the same object returned by the repository.
            when (val request = missionRepository.getCampaignDetail(token, id)) {
                is ResultState.HasData -> {
                    with(request) {
                        if (responseData.code == 200) {
                            setResultCampaignDetail(ResultState.HasData(responseData.data))
                        } else {
                            setResultCampaignDetail(
                                ResultState.ErrorInformation(responseData.message)
                            )
                        }
                    }
                }
                is ResultState.NoInternetConnection -> setResultCampaignDetail(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultCampaignDetail(request)
                is ResultState.Error -> setResultCampaignDetail(request)
            }
        }
    }

    /**
     * Same mapping as requestDetailCampaign, but success carries the list of timeline missions
     * from the response data.
     */
    fun requestTimelineMission(token: String, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val request = missionRepository.getTimelineMission(token, id)) {
                is ResultState.HasData -> {
                    with(request) {
                        if (responseData.code == 200) {
                            setResultRespTimelineMission(ResultState.HasData(responseData.data))
                        } else {
                            setResultRespTimelineMission(
                                ResultState.ErrorInformation(responseData.message)
                            )
                        }
                    }
                }
                is ResultState.NoInternetConnection -> setResultRespTimelineMission(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultRespTimelineMission(request)
                is ResultState.Error -> setResultRespTimelineMission(request)
            }
        }
    }

    /**
     * Unlike the detail and timeline loads, success here posts the response message string rather
     * than any data, so observers get text to show.
     */
    fun requestConfirmProduct(token: String, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val request = missionRepository.putProductConfirmation(token, id)) {
                is ResultState.HasData -> {
                    with(request) {
                        if (responseData.code == 200) {
                            setResultConfirmProduct(ResultState.HasData(responseData.message))
                        } else {
                            setResultConfirmProduct(
                                ResultState.ErrorInformation(responseData.message)
                            )
                        }
                    }
                }
                is ResultState.NoInternetConnection -> setResultConfirmProduct(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultConfirmProduct(request)
                is ResultState.Error -> setResultConfirmProduct(request)
            }
        }
    }

    /**
     * The caption parameter shadows the caption property, so the value sent is whatever the caller
     * passes, not necessarily the form's current caption; isFormValid is not consulted before
     * sending.
     */
    fun requestSubmit(
        token: String,
        id: Int,
        taskName: String,
        caption: String,
        content: File
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The file is handed to the repository as given; any upload encoding happens there.
            when (val request =
                missionRepository.putSubmitContent(token, id, taskName, caption, content)) {
                is ResultState.HasData -> {
                    with(request) {
                        if (responseData.code == 200) {
                            setResultSubmit(ResultState.HasData(responseData.message))
                        } else {
                            setResultSubmit(
                                ResultState.ErrorInformation(responseData.message)
                            )
                        }
                    }
                }
                is ResultState.NoInternetConnection -> setResultSubmit(ResultState.NoInternetConnection())
                is ResultState.ErrorInformation -> setResultSubmit(request)
                is ResultState.Error -> setResultSubmit(request)
            }
        }
    }

    /**
     * Success posts the server message as a String, following the same 200 rule as the other
     * requests.
     */
    fun requestConfirmPublishContent(token: String, campaignId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val request =
                missionRepository.submitConfirmPublishContent(token, campaignId)) {
                is ResultState.HasData -> {
                    with(request) {
                        if (responseData.code == 200) {
                            setResultConfirmPublishContent(ResultState.HasData(responseData.message))
                        } else {
                            setResultConfirmPublishContent(
                                ResultState.ErrorInformation(responseData.message)
                            )
                        }
                    }
                }
                is ResultState.NoInternetConnection -> setResultConfirmPublishContent(
                    ResultState.NoInternetConnection()
                )
                is ResultState.ErrorInformation -> setResultConfirmPublishContent(request)
                is ResultState.Error -> setResultConfirmPublishContent(request)
            }
        }
    }

    /**
     * Needs only the token; on success the RespLabel in the response data is posted.
     */
    fun requestTermsCondition(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val request =
                missionRepository.getTermsAndCondition(token)) {
                is ResultState.HasData -> {
                    with(request) {
                        if (responseData.code == 200) {
                            setResultTermsCondition(ResultState.HasData(responseData.data))
                        } else {
                            setResultTermsCondition(
                                ResultState.ErrorInformation(responseData.message)
                            )
                        }
                    }
                }
                is ResultState.NoInternetConnection -> setResultTermsCondition(
                    ResultState.NoInternetConnection()
                )
                is ResultState.ErrorInformation -> setResultTermsCondition(request)
                is ResultState.Error -> setResultTermsCondition(request)
            }
        }
    }

    /**
     * The helpers use postValue because they are called from the IO dispatcher, where setValue
     * would throw since it must run on the main thread.
     */
    private fun setResultCampaignDetail(resultState: ResultState<RespCampaignDetail>) {
        _respCampaignDetail.postValue(resultState)
    }

    private fun setResultRespTimelineMission(resultState: ResultState<List<RespTimelineMission>>) {
        _respTimelineMission.postValue(resultState)
    }

    private fun setResultConfirmProduct(result: ResultState<String>) {
        _respConfirmProduct.postValue(result)
    }

    private fun setResultSubmit(result: ResultState<String>) {
        _respSubmit.postValue(result)
    }

    private fun setResultConfirmPublishContent(result: ResultState<String>) {
        _respConfirmPublishContent.postValue(result)
    }

    private fun setResultTermsCondition(result: ResultState<RespLabel>) {
        _respTermsCondition.postValue(result)
    }
}
