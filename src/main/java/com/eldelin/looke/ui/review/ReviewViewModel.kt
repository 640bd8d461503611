/*
 * Holds the UI state for product reviews: a paged review list, review details, adding and updating
 * a review, the user's own reviews, a per-product review check, and terms-and-conditions text.
 * Each request method launches a coroutine in viewModelScope, calls ProductRepository and maps the
 * returned ResultState into a private MutableLiveData that the UI observes through a read-only
 * getter. A HasData result counts as success only when the response code matches the expected
 * value (201 for writes, 200 for reads); any other code becomes ErrorInformation.
 * NoInternetConnection is recreated, and the repository's own error states are passed on
 * unchanged.
 */
package com.eldelin.looke.ui.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.label.RespLabel
import com.eldelin.looke.data.model.review.DetailReviewResponse
import com.eldelin.looke.data.model.review.ReviewRequest
import com.eldelin.looke.data.model.review.ReviewsResponse
import com.eldelin.looke.repository.product.ProductRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewViewModel(private val productRepository: ProductRepository) : ViewModel() {
    /**
     * Stays null until getReviewByProduct runs, and each call replaces the reference, so observers
     * must subscribe to the new LiveData after every call.
     */
    var responseReview: LiveData<PagedList<ReviewsResponse>>? = null

    /**
     * Does not launch a coroutine; it only stores the LiveData that the repository builds for this
     * product id.
     */
    fun getReviewByProduct(idProduct: String) {
        responseReview = productRepository.getListReview(idProduct)
    }


    /**
     * Calls productRepository.stateReview() on every read, so callers get whatever LiveData the
     * repository returns each time.
     */
    val stateProduct: LiveData<ResultState<DetailReviewResponse>>
        get() = productRepository.stateReview()


    /*
    add review
     */
    private val _responseAddReview = MutableLiveData<ResultState<String>>()

    /**
     * Add and update both post into this one stream, so the UI cannot tell from the value alone
     * which request produced it.
     */
    val responseAddReview: LiveData<ResultState<String>>
        get() = _responseAddReview

    /**
     * The result arrives through responseAddReview, not as a return value; since the coroutine is
     * tied to viewModelScope, it stops when the ViewModel is cleared.
     */
    fun addReview(token: String, slug: String, reviewRequest: ReviewRequest) {
        viewModelScope.launch {
            val response = productRepository.addReview(token, slug, reviewRequest)

            when (response) {
                is ResultState.HasData -> {
                    response.responseData.let { result ->
                        when (result.code) {
                            // Only 201 counts as success here: a response with code 200 posts
                            // ErrorInformation(result.message), and one with code 201 posts
                            // HasData(result.data).
                            201 -> {
                                setResultAddReview(ResultState.HasData(result.data))
                            }
                            else -> {
                                setResultAddReview(ResultState.ErrorInformation(result.message))
                            }
                        }
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultAddReview(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    // Passed through as-is, keeping whatever message or cause the repository
                    // attached.
                    setResultAddReview(response)
                }
                is ResultState.Error -> {
                    setResultAddReview(response)
                }

            }
        }
    }

    /**
     * Like addReview, this treats only 201 as success and writes to the same _responseAddReview.
     */
    fun updateReview(token: String, slug: String,  idReview: String, reviewRequest: ReviewRequest) {
        viewModelScope.launch {
            val response = productRepository.updateReview(token, slug, idReview, reviewRequest)

            when (response) {
                is ResultState.HasData -> {
                    response.responseData.let { result ->
                        when (result.code) {
                            201 -> {
                                // Unlike addReview, this posts the nested status field rather than
                                // result.data itself.
                                setResultAddReview(ResultState.HasData(result.data.status))
                            }
                            else -> {
                                setResultAddReview(ResultState.ErrorInformation(result.message))
                            }
                        }
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultAddReview(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultAddReview(response)
                }
                is ResultState.Error -> {
                    setResultAddReview(response)
                }
            }
        }
    }

    /**
     * postValue lets any thread set the value. If several posts arrive before the main thread
     * dispatches, observers receive only the latest one.
     */
    private fun setResultAddReview(results: ResultState<String>) {
        return _responseAddReview.postValue(results)
    }


    /*
   Get My review
    */

    private val _responseMyReview = MutableLiveData<ResultState<List<ReviewsResponse>>>()
    val responseMyReview: LiveData<ResultState<List<ReviewsResponse>>>
        get() = _responseMyReview


    /**
     * Success needs code 200, and the list posted is result.data.all.
     */
    fun getMyReview(token: String) {
        viewModelScope.launch {
            val response = productRepository.getMyReview(token)

            when (response) {
                is ResultState.HasData -> {
                    response.responseData.let { result ->
                        when (result.code) {
                            200 -> {
                                setMyReview(ResultState.HasData(result.data.all))
                            }
                            else -> {
                                // This error uses result.status, whereas the other methods use
                                // result.message.
                                setMyReview(ResultState.ErrorInformation(result.status))
                            }
                        }
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setMyReview(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setMyReview(response)
                }
                is ResultState.Error -> {
                    setMyReview(response)
                }
            }
        }
    }

    private fun setMyReview(results: ResultState<List<ReviewsResponse>>) {
        return _responseMyReview.postValue(results)
    }

    /*
   Checking review
    */

    private val _responseCheckReview = MutableLiveData<ResultState<BaseResponse<String>>>()
    val responseCheckReview: LiveData<ResultState<BaseResponse<String>>>
        get() = _responseCheckReview

    /**
     * Runs on Dispatchers.IO, which is why the setters use postValue instead of setValue.
     */
    fun checkReview(token: String, product: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = productRepository.checkReview(token, product)) {
                is ResultState.HasData -> {
                    response.responseData.let { result ->
                        when (result.code) {
                            200 -> {
                                // Posts the whole BaseResponse, not just its data, so observers
                                // can read code and message themselves.
                                setCheckReview(ResultState.HasData(response.responseData))
                            }
                            else -> {
                                setCheckReview(ResultState.ErrorInformation(result.message))
                            }
                        }
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setCheckReview(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setCheckReview(response)
                }
                is ResultState.Error -> {
                    setCheckReview(response)
                }
            }
        }
    }

    private fun setCheckReview(results: ResultState<BaseResponse<String>>) {
        return _responseCheckReview.postValue(results)
    }


    /**
     * Get Term And Condition
     */

    private val _respTermsCondition = MutableLiveData<ResultState<RespLabel>>()
    val respTermsCondition: LiveData<ResultState<RespLabel>>
        get() = _respTermsCondition


    /**
     * Runs on Dispatchers.IO; a 200 response delivers result.data as the RespLabel shown to the
     * user.
     */
    fun requestTermsCondition(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = productRepository.getTermsAndCondition(token)) {
                is ResultState.HasData -> {
                    response.responseData.let { result ->
                        when (result.code) {
                            200 -> {
                                setResultTermsCondition(ResultState.HasData(result.data))
                            }
                            else -> {
                                setResultTermsCondition(ResultState.ErrorInformation(result.message))
                            }
                        }
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResultTermsCondition(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResultTermsCondition(response)
                }
                is ResultState.Error -> {
                    setResultTermsCondition(response)
                }
            }
        }
    }


    /**
     * Each call replaces the previous terms state; observers receive the latest posted value.
     */
    private fun setResultTermsCondition(results: ResultState<RespLabel>) {
        return _respTermsCondition.postValue(results)
    }


}
