/*
 * Declares the product, category and review operations. Most are suspend calls that return a
 * ResultState around a BaseResponse. getProductByCategory and getListReview instead return
 * LiveData of a PagedList. stateReview and stateProduct take no arguments and return LiveData of a
 * ResultState, so their results reach observers rather than coming back as a return value.
 */
package com.eldelin.looke.repository.product

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.label.RespLabel
import com.eldelin.looke.data.model.product.DetailProductResponse
import com.eldelin.looke.data.model.product.ResponseCategory
import com.eldelin.looke.data.model.product.ResponseProduct
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.model.review.DetailReviewResponse
import com.eldelin.looke.data.model.review.MyReview
import com.eldelin.looke.data.model.review.ReviewRequest
import com.eldelin.looke.data.model.review.ReviewsResponse

interface ProductRepository {

    /**
     * getDetailProduct, getProductMostReview and getCategory take no token, unlike the review,
     * recommendation and terms calls.
     */
    suspend fun getDetailProduct(
        slug: String
    ): ResultState<BaseResponse<DetailProductResponse>>

    /**
     * This is not suspend and returns a LiveData of PagedList, so results come as pages while
     * observed.
     */
    fun getProductByCategory(
        sortby: String,
        category: String,
        search: String
    ): LiveData<PagedList<Variant>>

    /**
     * limit and page are non-null Ints here, while the mission paging parameters are nullable.
     */
    suspend fun getProductMostReview(
        category: String,
        limit: Int,
        page: Int
    ): ResultState<BaseResponse<ResponseProduct>>

    /**
     * Has the same signature as getTermsAndCondition in MissionRepository.
     */
    suspend fun getTermsAndCondition(
        token: String
    ): ResultState<BaseResponse<RespLabel>>

    suspend fun getCategory(): ResultState<BaseResponse<ResponseCategory>>

    fun getListReview(idProduct: String): LiveData<PagedList<ReviewsResponse>>

    suspend fun getMyReview(token: String): ResultState<BaseResponse<MyReview>>

    suspend fun checkReview(token: String, product: String): ResultState<BaseResponse<String>>

    suspend fun addReview(
        token: String,
        slug: String,
        reviewRequest: ReviewRequest
    ): ResultState<BaseResponse<String>>

    /**
     * The success payload is a BaseResponse nested inside another BaseResponse around a list of
     * reviews, unlike addReview, which carries only a String.
     */
    suspend fun updateReview(
        token: String,
        slug: String,
        idReview: String,
        reviewRequest: ReviewRequest
    ): ResultState<BaseResponse<BaseResponse<List<ReviewsResponse>>>>

    suspend fun getRecomendedProduct(token: String): ResultState<BaseResponse<ResponseProduct>>

    fun stateReview(): LiveData<ResultState<DetailReviewResponse>>


    fun stateProduct(): LiveData<ResultState<String>>
}
