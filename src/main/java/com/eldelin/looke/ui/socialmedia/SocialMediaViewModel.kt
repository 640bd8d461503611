/*
 * Holds the text of seven social media fields and publishes, after each assignment, whether every
 * one of them is empty. It also fetches the social media list through MissionRepository and sends
 * an update string through ProfileRepository. Each repository result is mapped into a ResultState
 * and posted to its own LiveData, which observers read through respSocialMedia,
 * responseUpdateSocMed and isFormAllEmpty. Nothing is posted to any of them until the matching
 * request or field assignment happens.
 */
package com.eldelin.looke.ui.socialmedia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.socialmedia.RespSocialMedia
import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocialMediaViewModel(
    private val profileRepository: ProfileRepository,
    private val missionRepository: MissionRepository
): ViewModel() {

    private val _respSocialMedia = MutableLiveData<ResultState<List<RespSocialMedia>>>()
    val respSocialMedia: LiveData<ResultState<List<RespSocialMedia>>> = _respSocialMedia

    private val _responseUpdateSocMed = MutableLiveData<ResultState<String>>()
    val responseUpdateSocMed: LiveData<ResultState<String>> = _responseUpdateSocMed


    /**
     * Stays without a value until some field setter runs, so an observer gets nothing before the
     * first edit.
     */
    private val _isFormAllEmpty = MutableLiveData<Boolean>()
    fun isFormAllEmpty(): LiveData<Boolean> = _isFormAllEmpty

    /**
     * Each field setter below stores the value first and then calls validateForm, so the emptiness
     * flag is recomputed on every assignment.
     */
    var whatsapp: String = ""
        set(value) {
            field = value
            validateForm()
        }

    var instagram: String = ""
        set(value) {
            field = value
            validateForm()
        }

    var facebook: String = ""
        set(value) {
            field = value
            validateForm()
        }

    var twitter: String = ""
        set(value) {
            field = value
            validateForm()
        }

    var tiktok: String = ""
        set(value) {
            field = value
            validateForm()
        }

    var youtube: String = ""
        set(value) {
            field = value
            validateForm()
        }

    var blog: String = ""
        set(value) {
            field = value
            validateForm()
        }


    /**
     * isEmpty treats whitespace as content, so whatsapp set to " " with all others empty posts
     * false. postValue lets this run from any thread, but delivery to observers happens later on
     * the main thread.
     */
    private fun validateForm() {
        if (whatsapp.isEmpty() && instagram.isEmpty() && facebook.isEmpty() &&
            twitter.isEmpty() && tiktok.isEmpty() && youtube.isEmpty() && blog.isEmpty()) {
            _isFormAllEmpty.postValue(true)
        } else {
            _isFormAllEmpty.postValue(false)
        }
    }


    fun requestSocialMedias(token: String) {
        // Runs on the IO dispatcher, which is why results are published with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = missionRepository.getSocialMedias(token)) {
                is ResultState.HasData -> {
                    // Only code 200 counts as success; for example, HasData carrying code 404 is
                    // posted as ErrorInformation with the server message.
                    if (result.responseData.code == 200) {
                        setResultSocialMedias(ResultState.HasData(result.responseData.data))
                    } else {
                        setResultSocialMedias(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultSocialMedias(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    // Both failure types are forwarded unchanged.
                    setResultSocialMedias(result)
                }
                is ResultState.Error -> {
                    setResultSocialMedias(result)
                }
            }
        }
    }

    fun updateUserSocMed(token: String, data: String) {
        // Uses the scope's default dispatcher, unlike requestSocialMedias.
        viewModelScope.launch {
            when (val result = profileRepository.updateUserSocMed(token, data)) {
                is ResultState.HasData -> {
                    // Success here means code 201, not 200, and the posted payload is the server
                    // message rather than any data.
                    if (result.responseData.code == 201) {
                        setResultUpdate(ResultState.HasData(result.responseData.message))
                    } else {
                        setResultUpdate(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultUpdate(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultUpdate(result)
                }
                is ResultState.Error -> {
                    setResultUpdate(result)
                }
            }
        }
    }

    /**
     * With postValue, several posts made before the main thread runs deliver only the last one.
     */
    private fun setResultSocialMedias(result: ResultState<List<RespSocialMedia>>) {
        _respSocialMedia.postValue(result)
    }

    private fun setResultUpdate(result: ResultState<String>) {
        _responseUpdateSocMed.postValue(result)
    }

}
