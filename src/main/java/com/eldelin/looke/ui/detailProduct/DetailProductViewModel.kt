/*
 * Loads product details and the review-check state from ProductRepository and publishes each
 * outcome through its own LiveData. Each public method launches a coroutine in viewModelScope,
 * inspects the repository's ResultState and re-wraps it. A HasData whose response code is not 200
 * becomes ErrorInformation carrying the server message, while NoInternetConnection,
 * ErrorInformation and Error pass through. Results are delivered with postValue, so observers
 * receive them on the main thread, and rapid successive posts may collapse to the latest one.
 */
package com.eldelin.looke.ui.detailProduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.product.DetailProductResponse
import com.eldelin.looke.repository.product.ProductRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailProductViewModel(private val repository: ProductRepository) : ViewModel() {

    private val _responseProduct: MutableLiveData<ResultState<DetailProductResponse>> =
        MutableLiveData()
    val responseProduct: LiveData<ResultState<DetailProductResponse>>
        get() = _responseProduct

    private val _responseCheckReview = MutableLiveData<ResultState<BaseResponse<String>>>()
    val responseCheckReview: LiveData<ResultState<BaseResponse<String>>>
        get() = _responseCheckReview

    @Suppress("UNCHECKED_CAST")
    fun detailProduct(slug: String) {
        viewModelScope.launch {
            // Only the inner data of a 200 response is exposed; for example, code 404 yields
            // ErrorInformation holding model.message.
            when (val result = repository.getDetailProduct(slug)) {
                is ResultState.HasData -> {
                    val model = result.responseData
                    if (model.code == 200) {
                        setProductResult(ResultState.HasData(model.data))
                    } else {
                        setProductResult(ResultState.ErrorInformation(model.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setProductResult(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    // The unchecked cast only retypes the repository's failure result to this
                    // LiveData's generic type, without changing the object.
                    setProductResult(result as ResultState<DetailProductResponse>)
                }
                is ResultState.Error -> {
                    setProductResult(result as ResultState<DetailProductResponse>)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun checkReview(token: String, product: String) {
        // This coroutine runs on Dispatchers.IO, unlike detailProduct, so its results have to be
        // posted rather than set directly.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.checkReview(token, product)
            when {
                result is ResultState.HasData -> {
                    // Unlike detailProduct, a success keeps the whole BaseResponse, not just its
                    // data.
                    if (result.responseData.code == 200) {
                        setCheckReview(ResultState.HasData(result.responseData))
                    } else {
                        setCheckReview(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                result is ResultState.NoInternetConnection -> {
                    setCheckReview(ResultState.NoInternetConnection())
                }
                result is ResultState.ErrorInformation -> {
                    setCheckReview(result as ResultState<BaseResponse<String>>)
                }
                result is ResultState.Error -> {
                    setCheckReview(result as ResultState<BaseResponse<String>>)
                }
            }
        }
    }

    /**
     * Called from an IO thread, so it must use postValue instead of setValue.
     */
    private fun setCheckReview(result: ResultState<BaseResponse<String>>) {
        _responseCheckReview.postValue(result)
    }

    private fun setProductResult(result: ResultState<DetailProductResponse>) {
        _responseProduct.postValue(result)
    }
}
