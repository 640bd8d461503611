/*
 * Fetches either the default or a searched YouTube list from HomeRepository on the IO dispatcher
 * and publishes the outcome as a ResultState through responseYoutube for the fragment to observe.
 * Both requests unwrap the repository's wrapper the same way: code 200 yields HasData with the
 * inner data, and any other code becomes ErrorInformation carrying the message.
 * NoInternetConnection, ErrorInformation and Error are forwarded unchanged in kind. Both calls
 * post to the same LiveData, so whichever finishes last decides what is shown.
 */
package com.eldelin.looke.ui.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.youtube.YoutubeResponse
import com.eldelin.looke.repository.home.HomeRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoViewModel(private val homeRepository: HomeRepository) : ViewModel() {

    private val _responseYoutube = MutableLiveData<ResultState<YoutubeResponse>>()
    val responseYoutube: LiveData<ResultState<YoutubeResponse>> get() = _responseYoutube

    fun getYoutube() {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            when (val result = homeRepository.getYoutube(30)) {
                is ResultState.HasData -> {
                    // A successful call is not enough by itself: only a wrapper whose code is 200
                    // counts as data, and its data field is what the fragment receives.
                    if (result.responseData.code == 200)
                        setResultYoutube(ResultState.HasData(result.responseData.data))
                    else
                        setResultYoutube(ResultState.ErrorInformation(result.responseData.message))
                }
                is ResultState.NoInternetConnection -> {
                    setResultYoutube(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultYoutube(result)
                }
                is ResultState.Error -> {
                    setResultYoutube(result)
                }
            }
        }
    }

    fun searchYoutube(query: String) {
        val data = HashMap<String,String>()
        // The search term is sent under the key "query" in the map given to the repository.
        data["query"] = query

        viewModelScope.launch(
            Dispatchers.IO
        ) {
            when (val result = homeRepository.searchYoutube(data)) {
                is ResultState.HasData -> {
                    if (result.responseData.code == 200)
                        setResultYoutube(ResultState.HasData(result.responseData.data))
                    else
                        setResultYoutube(ResultState.ErrorInformation(result.responseData.message))
                }
                is ResultState.NoInternetConnection -> {
                    setResultYoutube(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultYoutube(result)
                }
                is ResultState.Error -> {
                    setResultYoutube(result)
                }
            }
        }
    }

    private fun setResultYoutube(result: ResultState<YoutubeResponse>) {
        // postValue is used because these calls run on Dispatchers.IO; if several results are
        // posted before the main thread handles them, only the latest is delivered.
        _responseYoutube.postValue(result)
    }

}
