/*
 * Loads point history page by page as a PageKeyedDataSource, fetching each page through
 * safeApiCall and handing the items to the paging callback. Request outcomes are posted to
 * networkState rather than thrown. loadInitial sends 0 as the page argument and gives 2 as the
 * next key. loadAfter sends params.key and gives key plus one. Earlier pages are never requested.
 */
package com.eldelin.looke.repository.reward.paging.historyPoint

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.eldelin.looke.common.base.BaseResponseHistory
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.reward.PointHistory
import com.eldelin.looke.data.remote.service.RewardService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PointSourceFormat(
    private val token: String,
    private val rewardService: RewardService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PageKeyedDataSource<Int, PointHistory>() {

    /**
     * Holds the latest load outcome: HasData with the server message after a successful first
     * page, otherwise ErrorInformation, Error or NoInternetConnection; it is set from coroutines,
     * hence postValue.
     */
    var networkState: MutableLiveData<ResultState<String>> = MutableLiveData()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, PointHistory>,
    ) {
        // loadInitial returns at once, and the callback is invoked later from the coroutine.
        GlobalScope.launch {
            // requestedLoadSize is sent as the limit, and 0 as the page argument.
            when (val response = getHistoryPoint(params.requestedLoadSize, 0)) {
                is ResultState.HasData -> {
                    // A HasData result can still carry a non-200 code in its body; that case is
                    // reported as ErrorInformation with the server message.
                    if (response.responseData.code == 200) {
                        networkState.postValue(ResultState.HasData(response.responseData.message))
                        // When datas is null, the callback is never invoked and a fixed no-history
                        // message is posted instead. With a list, null means no previous key, and
                        // 2 becomes the key for the first loadAfter.
                        response.responseData.responseData?.datas?.let { history ->
                            callback.onResult(history, null, 2)
                        } ?: networkState.postValue(ResultState.ErrorInformation("Belum ada History Point"))

                    } else {
                        networkState.postValue(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    networkState.postValue(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    networkState.postValue(response)
                }
                is ResultState.Error -> {
                    networkState.postValue(response)
                }
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PointHistory>,
    ) {
        GlobalScope.launch {
            // The key from the previous load is sent as the page argument; for example, the first
            // loadAfter asks for page 2 and hands out 3 as the next key.
            when (val response = getHistoryPoint(params.requestedLoadSize, params.key)) {
                is ResultState.HasData -> {
                    if (response.responseData.code == 200) {
                        // When datas is null, nothing is posted and the callback is skipped.
                        response.responseData.responseData?.datas?.let { history ->
                            callback.onResult(history, params.key + 1)
                        }
                    } else {
                        networkState.postValue(ResultState.ErrorInformation(response.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    networkState.postValue(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    networkState.postValue(response)
                }
                is ResultState.Error -> {
                    networkState.postValue(response)
                }
            }
        }
    }

    /**
     * Left empty because loadInitial gives null as the previous key, so paging only appends after
     * the first page.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PointHistory>,
    ) {
    }

    /**
     * params is the page number, not paging params. The token is sent with a Bearer prefix, and
     * the dispatcher, which defaults to Dispatchers.IO, is passed to safeApiCall together with the
     * request.
     */
    private suspend fun getHistoryPoint(
        limit: Int,
        params: Int,
    ): ResultState<BaseResponseHistory<PointHistory>> {
        return safeApiCall(dispatcher) {
            rewardService.getHistoryPoint("Bearer $token",limit, params)
        }
    }
}
