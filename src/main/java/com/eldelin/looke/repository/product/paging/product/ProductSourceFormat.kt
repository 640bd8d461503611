package com.eldelin.looke.repository.product.paging.product

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.product.ResponseProduct
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.remote.service.ProductService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*
@param sortBy : for sorting the data
@param category : can filter product based on category
@param search : can filter product based on name
@param dispatcher : coroutine dispatcher
@param productService : needed for data request
*/

class ProductSourceFormat(
  private val sortBy: String,
  private val category: String,
  private val search: String,
  private val productService: ProductService,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
  PageKeyedDataSource<Int, Variant>() {

  /**
   * Posted from background coroutines via postValue, so observers receive only the latest value
   * when several posts land before the main thread runs.
   */
  var networkState = MutableLiveData<ResultState<String>>()

  /*
  * this will called once, which will execute the product API with required params:
  * @param limit : page size
  * @param page  : number of page
  */
  override fun loadInitial(
    params: LoadInitialParams<Int>,
    callback: LoadInitialCallback<Int, Variant>
  ) {
    /*
    * request for data
    */
    GlobalScope.launch {
      // getting data
      when (val result = getProduct(params.requestedLoadSize, 1)) {
        // when data getting
        is ResultState.HasData -> {
          // Only code 200 counts as success; any other code, even in a response that arrived,
          // posts the server's message as an error.
          when (result.responseData.code) {
            // when data success
            200 -> {
              // notifying
              if (result.responseData.data.variants.isNullOrEmpty()) {
                // A null or empty first page posts "no_data" and never calls the callback, so the
                // list stays empty and no later page is requested.
                networkState.postValue(ResultState.ErrorInformation("no_data"))
              } else {
                // Status is posted before onResult. The previous key is null so loadBefore is
                // never invoked; the next key is 2 because page 1 was just fetched.
                networkState.postValue(ResultState.HasData(result.responseData.status))
                // posting data to ui
                callback.onResult(result.responseData.data.variants, null, 2)
              }
            }
            // when error
            else -> {
              // notifying
              networkState.postValue(ResultState.ErrorInformation(result.responseData.message))
            }
          }
        }
        // when data and internet connection error
        is ResultState.NoInternetConnection -> networkState.postValue(ResultState.NoInternetConnection())
        // when error
        is ResultState.ErrorInformation -> {
          // notifying
          networkState.postValue(result)
        }
        // when unknown response
        is ResultState.Error -> networkState.postValue(result)
        else -> {
        }
      }
    }

  }

  /*
  * this will called if data already loaded
  * @param limit : page size
  * @param page  : number of page
  */
  override fun loadAfter(
    params: LoadParams<Int>,
    callback: LoadCallback<Int, Variant>
  ) {
    // notifying
    networkState.postValue(ResultState.Loading())
    /*
      * request for data
      */
    GlobalScope.launch {
      // getting data
      when (val result = getProduct(params.requestedLoadSize, params.key)) {
        // when data getting
        is ResultState.HasData -> {
          // Each append requests page params.key and hands back params.key + 1, e.g. key 2 fetches
          // page 2 and the next load asks for 3.
          when (result.responseData.code) {
            // when data success
            200 -> {
              networkState.postValue(ResultState.HasData(result.responseData.status))
              // posting data to ui
              callback.onResult(result.responseData.data.variants, params.key + 1)
            }
            // when error
            else -> {
              // notifying
              networkState.postValue(ResultState.ErrorInformation(result.responseData.message))
            }
          }
        }
        // when data and internet connection error
        is ResultState.NoInternetConnection -> networkState.postValue(ResultState.NoInternetConnection())
        // when error
        is ResultState.ErrorInformation -> {
          // notifying
          networkState.postValue(result)
        }
        // when unknown response
        is ResultState.Error -> networkState.postValue(result)
        else -> {
        }
      }
    }
  }

  /*
  * handling the execution of the product API
  * @param limit : page size
  * @param page  : number of page
  */
  private suspend fun getProduct(
    limit: Int,
    params: Int
  ): ResultState<BaseResponse<ResponseProduct>> =
    safeApiCall(dispatcher = dispatcher) {
      // Pages are 1-based: the initial load asks for page 1, and appends follow from key 2.
      productService.getProductByCategory(
        sortby = sortBy, category = category, limit = limit, page = params, search = search
      )
    }

  /**
   * Never reached, since loadInitial passes a null previous key.
   */
  override fun loadBefore(
    params: LoadParams<Int>,
    callback: LoadCallback<Int, Variant>
  ) {
  }
}
