/*
 * Makes a new review page source for one product each time the pager asks, and posts that instance
 * to LiveData so observers can reach its network state.
 */
package com.eldelin.looke.repository.product.paging.review

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.eldelin.looke.data.model.review.ReviewsResponse
import com.eldelin.looke.data.remote.service.ProductService

class ReviewSourceFactory(private val idProduct: String, private val productService: ProductService) :
    DataSource.Factory<Int, ReviewsResponse>() {
    val dataSourceLiveData: MutableLiveData<ReviewSourceFormat> = MutableLiveData()

    override fun create(): DataSource<Int, ReviewsResponse> {
        val reviewSourceFormat =
            ReviewSourceFormat(
            idProduct = idProduct,
            productService = productService
        )
        // postValue delivers on the main thread later, so observers may see the new source only
        // after create has returned it.
        dataSourceLiveData.postValue(reviewSourceFormat)
        return reviewSourceFormat
    }
}
