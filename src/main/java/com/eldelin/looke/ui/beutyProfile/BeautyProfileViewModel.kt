/*
 * Fetches the beauty profile and submits profile updates through ProfileRepository, publishing
 * each outcome as a ResultState on one of two LiveData streams. Each call launches a coroutine on
 * the IO dispatcher inside viewModelScope, so pending work is cancelled when the ViewModel is
 * cleared. A HasData response counts as success only when its code is 200. Otherwise its message
 * is republished as ErrorInformation, while no-connection and error results are passed through.
 * Results are posted rather than set because they arrive off the main thread.
 */
package com.eldelin.looke.ui.beutyProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.profile.BeautyList
import com.eldelin.looke.data.model.profile.ProfileRequest
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.repository.profile.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BeautyProfileViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    /**
     * Backing state for the beauty rows; observers only see the read-only responseBeauty view
     * below.
     */
    private val _responseBeauty = MutableLiveData<ResultState<List<BeautyList>>>()
    val responseBeauty: LiveData<ResultState<List<BeautyList>>>
        get() = _responseBeauty

    /**
     * Backing state for update results, exposed read-only as responseProfile.
     */
    private val _responseProfile = MutableLiveData<ResultState<ProfileResponse>>()
    val responseProfile: LiveData<ResultState<ProfileResponse>>
        get() = _responseProfile

    fun getBeauty(token: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // token.toString() turns a null token into the text "null" rather than throwing, so
            // the repository always receives a non-null string.
            when (val response = profileRepository.getBeautyProfile(token.toString())) {
                is ResultState.HasData -> {
                    // A transport-level success can still carry a server error code; only 200
                    // unwraps data.
                    if (response.responseData.code == 200) {
                        val beauty = response.responseData.data
                        // Flattens the profile into four label/value rows in a fixed display
                        // order: type, tone, undertone, concern.
                        val rows = arrayListOf<BeautyList>()
                        rows.add(BeautyList("Skin Type", beauty.skinType))
                        rows.add(BeautyList("Skin Tone", beauty.skinTone))
                        rows.add(BeautyList("Skin Undertone", beauty.skinUndertone))
                        rows.add(BeautyList("Skin Concern", beauty.skinConcern))
                        setResult(ResultState.HasData(rows))
                    } else {
                        // The server's message is surfaced as the error text.
                        setResult(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResult(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResult(response)
                }
                is ResultState.Error -> {
                    setResult(response)
                }
            }
        }
    }

    fun updateProfile(token: String, data: ProfileRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike getBeauty, the token is non-null here and is passed through unchanged.
            when (val response = profileRepository.updateProfile(token, data)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        // On success the profile returned by the server is published, not the
                        // request that was sent.
                        setResultProfile(
                            ResultState.HasData(response.responseData.data)
                        )
                    } else {
                        setResultProfile(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultProfile(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultProfile(response)
                }
                is ResultState.Error -> {
                    setResultProfile(response)
                }
            }
        }
    }

    private fun setResult(result: ResultState<List<BeautyList>>) {
        // postValue hands the result to the main thread; if several are posted before it runs,
        // observers receive only the latest.
        _responseBeauty.postValue(result)
    }

    private fun setResultProfile(result: ResultState<ProfileResponse>) {
        _responseProfile.postValue(result)
    }
}
