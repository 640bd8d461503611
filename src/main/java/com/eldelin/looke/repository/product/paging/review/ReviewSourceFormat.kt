/*
 * Loads one product's reviews page by page from the product service for the paging library,
 * starting at page 1 and moving forward one page per later load. Each load runs in a GlobalScope
 * coroutine and calls the service through safeApiCall with the injected dispatcher. Reviews reach
 * the paging callback only when the body code is 200. Other outcomes, and the first page's
 * successful payload, are posted to networkState for observers.
 */
package com.eldelin.looke.repository.product.paging.review

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.review.DetailReviewResponse
import com.eldelin.looke.data.model.review.ReviewsResponse
import com.eldelin.looke.data.remote.service.ProductService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewSourceFormat(
    private val idProduct: String,
    private val productService: ProductService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PageKeyedDataSource<Int, ReviewsResponse>() {

    /**
     * Before each later page this is set to Loading, and a successful later page posts nothing, so
     * the value stays at Loading after such a page.
     */
    var networkState: MutableLiveData<ResultState<DetailReviewResponse>> =
        MutableLiveData()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ReviewsResponse>
    ) {
        // The coroutine lets loadInitial return at once, and the callback is invoked later from
        // the coroutine.
        GlobalScope.launch {
            // Pages start at 1; the next page key is 2
            val response = getlistReview(params.requestedLoadSize, 1)
            when (response) {
                is ResultState.HasData -> {
                    // A call that returns data can still carry a non-200 code in its body, which
                    // is handled as an error message.
                    when (response.responseData.code) {
                        200 -> {
                            networkState.postValue(
                                ResultState.HasData(
                                    response.responseData.data
                                )
                            )
                            // A null previous key means nothing is loaded before page 1.
                            callback.onResult(
                                response.responseData.data.reviews,
                                null,
                                2
                            )
                        }
                        else -> {
                            // On this and the other failure branches the callback is never
                            // invoked.
                            networkState.postValue(
                                ResultState.ErrorInformation(
                                    response.responseData.message
                                )
                            )
                        }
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
        callback: LoadCallback<Int, ReviewsResponse>
    ) {
        // This is posted from the calling thread before the request starts, so observers can show
        // progress for the next page.
        networkState.postValue(ResultState.Loading())
        GlobalScope.launch {
            val response = getlistReview(params.requestedLoadSize, params.key)
            when (response) {
                is ResultState.HasData -> {
                    when (response.responseData.code) {
                        200 -> {
                            // The key goes up by one, so after page 2 the pager asks for page 3,
                            // and an empty reviews list is still passed on.
                            callback.onResult(
                                response.responseData.data.reviews,
                                params.key + 1
                            )
                        }
                        else -> {
                            networkState.postValue(
                                ResultState.ErrorInformation(
                                    response.responseData.message
                                )
                            )
                        }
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

    // Only forward paging is supported
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ReviewsResponse>
    ) {
    }

    /**
     * Sends the page size as limit and the page key as params, and passes the dispatcher (IO by
     * default) to safeApiCall, which returns a ResultState.
     */
    private suspend fun getlistReview(
        limit: Int,
        params: Int
    ): ResultState<BaseResponse<DetailReviewResponse>> {
        return safeApiCall(dispatcher) { productService.getListReview(idProduct, limit, params) }
    }
}
