/*
 * Creates a new ProductSourceFormat with the same sort, category and search values each time
 * paging asks, and publishes it so observers can follow the current source.
 */
package com.eldelin.looke.repository.product.paging.product

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.remote.service.ProductService

class ProductSourceFactory(
  private val sortBy: String,
  private val category: String,
  private val search: String,
  private val productService: ProductService
) : DataSource.Factory<Int, Variant>() {

  val dataSourceLiveData = MutableLiveData<ProductSourceFormat>()

  override fun create(): DataSource<Int, Variant> {
    val productSource =
      ProductSourceFormat(sortBy, category, search, productService)
    // postValue works from any thread, but delivery is deferred and only the latest posted source
    // reaches observers.
    dataSourceLiveData.postValue(productSource)
    return productSource
  }
}
