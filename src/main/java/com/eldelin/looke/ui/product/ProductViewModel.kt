/*
 * Holds product screen data: category results as a ResultState stream, and a paged product list
 * that the repository builds. getCategory runs the repository call in viewModelScope and maps its
 * result before posting it. The product list and its load state come straight from the repository.
 */
package com.eldelin.looke.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.product.ResponseCategory
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.repository.product.ProductRepository
import kotlinx.coroutines.launch

class ProductViewModel(private val productRepository: ProductRepository) : ViewModel() {
    /**
     * Null until getProductByCategory runs; each call replaces it, so observers must attach after
     * that call.
     */
    var responseProduct: LiveData<PagedList<Variant>>? = null
    private val _responseCategory = MutableLiveData<ResultState<ResponseCategory>>()
    val responseCategory: LiveData<ResultState<ResponseCategory>>
        get() = _responseCategory

    fun getCategory() {
        viewModelScope.launch {
            // Timeout and any other state fall to else and post nothing, so observers keep their
            // previous value.
            when (val result = productRepository.getCategory()) {
                is ResultState.HasData -> {
                    // A successful call can still carry a non-200 body code; for example, code 404
                    // posts ErrorInformation with the server's message.
                    if (result.responseData.code == 200) {
                        setResult(ResultState.HasData(result.responseData.data))
                    } else {
                        setResult(ResultState.ErrorInformation(result.responseData.message))
                    }
                }
                is ResultState.NoInternetConnection -> {
                    setResult(ResultState.NoInternetConnection())
                }
                is ResultState.ErrorInformation -> {
                    setResult(result)
                }
                is ResultState.Error -> {
                    setResult(result)
                }
                else -> {

                }
            }
        }
    }

    fun getProductByCategory(mostReview: String,category: String, search: String){
        responseProduct = productRepository.getProductByCategory(mostReview,category,search)
    }

    fun getStateProduct(): LiveData<ResultState<String>>{
        return productRepository.stateProduct()
    }

    private fun setResult(result: ResultState<ResponseCategory>) {
        // postValue hands the value to the main thread, so it works from the coroutine; quick
        // successive posts may collapse into the last one.
        _responseCategory.postValue(result)
    }
}
