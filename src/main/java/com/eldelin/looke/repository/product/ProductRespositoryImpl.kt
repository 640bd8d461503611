/*
 * Serves product, category, review and settings-label data from ProductService and GeneralService.
 * Single requests are suspend functions that run inside safeApiCall on the injected dispatcher,
 * which defaults to Dispatchers.IO, and return ResultState values. Product and review lists are
 * paged instead: getProductByCategory and getListReview each build a source factory, store it in a
 * field and wrap it in a LivePagedListBuilder. stateProduct and stateReview read those fields, so
 * each must be called only after its matching list method has run at least once.
 */
package com.eldelin.looke.repository.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.label.RespLabel
import com.eldelin.looke.data.model.product.DetailProductResponse
import com.eldelin.looke.data.model.product.ResponseCategory
import com.eldelin.looke.data.model.product.ResponseProduct
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.model.review.DetailReviewResponse
import com.eldelin.looke.data.model.review.MyReview
import com.eldelin.looke.data.model.review.ReviewRequest
import com.eldelin.looke.data.model.review.ReviewsResponse
import com.eldelin.looke.data.remote.service.GeneralService
import com.eldelin.looke.data.remote.service.ProductService
import com.eldelin.looke.repository.product.paging.product.ProductSourceFactory
import com.eldelin.looke.repository.product.paging.product.ProductSourceFormat
import com.eldelin.looke.repository.product.paging.review.ReviewSourceFactory
import com.eldelin.looke.repository.product.paging.review.ReviewSourceFormat

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ProductRespositoryImpl constructor(
    private val productService: ProductService,
    private val generalService: GeneralService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ProductRepository {

    /**
     * Replaced on every getProductByCategory call; stateProduct reads it, and reading it before
     * the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var productSourceFactory: ProductSourceFactory
    /**
     * Same rule as productSourceFactory, but set by getListReview and read by stateReview.
     */
    private lateinit var reviewSourceFactory: ReviewSourceFactory

    override suspend fun getCategory(): ResultState<BaseResponse<ResponseCategory>> =
        safeApiCall(dispatcher) {
            productService.getCategory()
        }

    override fun getProductByCategory(
        sortby: String,
        category: String,
        search: String
    ): LiveData<PagedList<Variant>> {
        productSourceFactory =
            ProductSourceFactory(sortby, category, search, productService)
        // Pages hold 8 items and the initial load hint is also 8, so the first load asks for one
        // page's worth. With placeholders enabled, positions not yet loaded may show up as nulls
        // in the list.
        val config = PagedList.Config.Builder()
            .setPageSize(8)
            .setInitialLoadSizeHint(8)
            .setEnablePlaceholders(true)
            .build()

        // Each call returns a new LiveData. Observers of an earlier list keep the factory it was
        // built with, while the field now points to the new one.
        return LivePagedListBuilder(productSourceFactory, config).build()
    }

    /**
     * switchMap follows the factory's current data source. When the factory emits a new source,
     * for example after invalidation, the returned LiveData moves to that source's networkState
     * and stops following the old one.
     */
    override fun stateProduct(): LiveData<ResultState<String>> =
        Transformations.switchMap(
            productSourceFactory.dataSourceLiveData, ProductSourceFormat::networkState
        )

    override suspend fun getDetailProduct(slug: String): ResultState<BaseResponse<DetailProductResponse>> =
        safeApiCall(dispatcher) {
            productService.getDetailProduct(slug)
        }

    override fun getListReview(idProduct: String): LiveData<PagedList<ReviewsResponse>> {
        reviewSourceFactory =
            ReviewSourceFactory(idProduct, productService)
        val config = PagedList.Config.Builder()
            .setPageSize(8)
            .setInitialLoadSizeHint(8)
            .setEnablePlaceholders(true)
            .build()

        return LivePagedListBuilder(reviewSourceFactory, config).build()
    }

    /**
     * Works like stateProduct, but only tracks the review factory from the latest getListReview
     * call.
     */
    override fun stateReview(): LiveData<ResultState<DetailReviewResponse>> =
        Transformations.switchMap(
            reviewSourceFactory.dataSourceLiveData, ReviewSourceFormat::networkState
        )

    override suspend fun addReview(
        token: String,
        slug: String,
        reviewRequest: ReviewRequest
    ): ResultState<BaseResponse<String>> =
        safeApiCall(dispatcher) {
            // The Bearer prefix is added here, so callers pass the bare token. updateReview,
            // checkReview, getRecomendedProduct, getMyReview and getTermsAndCondition build the
            // header the same way.
            productService.addReview("Bearer $token", slug, reviewRequest)
        }

    override suspend fun updateReview(
        token: String,
        slug: String,
        idReview: String,
        reviewRequest: ReviewRequest
    ): ResultState<BaseResponse<BaseResponse<List<ReviewsResponse>>>> =
        safeApiCall(dispatcher) {
            productService.editReview("Bearer $token", slug, idReview, reviewRequest)
        }

    override suspend fun checkReview(
        token: String,
        product: String
    ): ResultState<BaseResponse<String>> =
        safeApiCall(dispatcher) {
            productService.checkReview("Bearer $token", product)
        }

    override suspend fun getProductMostReview(
        category: String,
        limit: Int,
        page: Int
    ): ResultState<BaseResponse<ResponseProduct>> =
        safeApiCall(dispatcher) {
            productService.getProductSortby(category, limit, page)
        }

    override suspend fun getRecomendedProduct(token: String): ResultState<BaseResponse<ResponseProduct>> =
        safeApiCall(dispatcher) {
            productService.getRecommendation("Bearer $token", 1)
        }

    override suspend fun getMyReview(token: String): ResultState<BaseResponse<MyReview>> =
        safeApiCall(dispatcher) {
            productService.getMyReview("Bearer $token")
        }

    override suspend fun getTermsAndCondition(token: String): ResultState<BaseResponse<RespLabel>> =
        safeApiCall(dispatcher) {
            // Requests one settings label by a fixed key, going through generalService rather than
            // productService.
            generalService.requestSettingLabel("Bearer $token", "term-condition-review-product")
        }


}
