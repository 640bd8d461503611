/*
 * Loads reward history page by page for the Paging library and reports each request's outcome
 * through networkState. Paging calls loadInitial once and then loadAfter with the key returned by
 * the previous load. Both launch a coroutine that calls getHistoryReward and turns the ResultState
 * into either a page handed to the callback or a state posted to networkState. Only forward paging
 * is served.
 */
package com.eldelin.looke.repository.reward.paging.historyReward

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.eldelin.looke.common.base.BaseResponseHistory
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.reward.RewardHistory
import com.eldelin.looke.data.remote.service.RewardService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RewardSourceFormats(
    private val token: String,
    private val rewardService: RewardService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PageKeyedDataSource<Int, RewardHistory>() {

    /**
     * Observed by the UI through the factory's dataSourceLiveData; every branch writes with
     * postValue because the loads run in GlobalScope coroutines off the main thread.
     */
    var networkState: MutableLiveData<ResultState<String>> = MutableLiveData()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, RewardHistory>
    ) {
        GlobalScope.launch {
            // The first request always sends 0 as the page argument, with the page size Paging
            // asks for.
            val result = getHistoryReward(params.requestedLoadSize, 0)
            when {
                result is ResultState.HasData -> {
                    // A 200 code posts the server message as HasData and then delivers the list.
                    // With no list it posts a fixed no-history message, and the callback is not
                    // called. Any other code posts the server message as ErrorInformation.
                    if (result.responseData.code == 200) {
                        networkState.postValue(ResultState.HasData(result.responseData.message))
                        result.responseData.responseData?.datas?.let {
                            // No previous key, so nothing loads before this page; 2 is the key the
                            // first loadAfter call sends as its page argument.
                            callback.onResult(it, null, 2)
                        } ?: kotlin.run {
                            networkState.postValue(ResultState.ErrorInformation("Belum ada History Reward"))
                        }
                    } else {
                        networkState.postValue(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                result is ResultState.NoInternetConnection -> {
                    networkState.postValue(ResultState.NoInternetConnection())
                }
                result is ResultState.ErrorInformation -> {
                    networkState.postValue(result)
                }
                result is ResultState.Error -> {
                    networkState.postValue(result)
                }
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, RewardHistory>) {
        GlobalScope.launch {
            // The key is the one returned by the previous load, so the keys run 2, 3, 4 and so on.
            val result = getHistoryReward(params.requestedLoadSize, params.key)
            when {
                result is ResultState.HasData -> {
                    if (result.responseData.code == 200) {
                        result.responseData.responseData?.datas?.let {
                            // With no list in a 200 response, nothing is delivered and no state is
                            // posted.
                            callback.onResult(it, params.key + 1)
                        }
                    } else {
                        networkState.postValue(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                result is ResultState.NoInternetConnection -> {
                    networkState.postValue(ResultState.NoInternetConnection())
                }
                result is ResultState.ErrorInformation -> {
                    networkState.postValue(result)
                }
                result is ResultState.Error -> {
                    networkState.postValue(result)
                }
            }
        }
    }

    /**
     * Left empty, so no page is ever loaded before the first one.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, RewardHistory>
    ) {

    }

    private suspend fun getHistoryReward(
        limit: Int,
        params: Int
    ): ResultState<BaseResponseHistory<RewardHistory>> =
        safeApiCall(dispatcher) {
            // The token gets the Bearer prefix. safeApiCall receives the dispatcher, which is IO
            // unless the constructor is given another, and its ResultState is branched on by both
            // load methods.
            rewardService.getHistoryReward("Bearer $token", limit, params)
        }

}
