/*
 * Declares Retrofit calls for product categories, product lists, recommendations, product detail
 * and reviews. Lists are paged with limit and page, and products are addressed by slug or product
 * name in the path. Only getRecommendation, getMyReview, checkReview, editReview and addReview
 * send an Authorization header.
 */
package com.eldelin.looke.data.remote.service

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.data.model.product.DetailProductResponse
import com.eldelin.looke.data.model.product.ResponseCategory
import com.eldelin.looke.data.model.product.ResponseProduct
import com.eldelin.looke.data.model.review.DetailReviewResponse
import com.eldelin.looke.data.model.review.MyReview
import com.eldelin.looke.data.model.review.ReviewRequest
import com.eldelin.looke.data.model.review.ReviewsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {
    @GET("/api/v2/categories")
    suspend fun getCategory(

    ): BaseResponse<ResponseCategory>

    /**
     * Same endpoint as getProductByCategory, which adds category and search filters; all of these
     * parameters are non-null, so each one is always sent, even when empty.
     */
    @GET("/api/v2/products")
    suspend fun getProductSortby(
        @Query("sortby") sortby : String,
        @Query("limit") limit : Int,
        @Query("page") page : Int
    ): BaseResponse<ResponseProduct>

    @GET("/api/v2/products")
    suspend fun getProductByCategory(
        @Query("sortby") sortby : String,
        @Query("category") category: String,
        @Query("search") search : String,
        @Query("limit") limit : Int,
        @Query("page") page : Int
    ): BaseResponse<ResponseProduct>

    /**
     * Paged by page alone, with no limit parameter.
     */
    @GET("/api/v2/products/recommendation")
    suspend fun getRecommendation(
        @Header("Authorization") token  : String,
        @Query("page") page : Int
    ): BaseResponse<ResponseProduct>

    @GET("/api/v2/products/{slug}")
    suspend fun getDetailProduct(
        @Path("slug") slug  : String
    ): BaseResponse<DetailProductResponse>

    @GET("/api/v2/user/reviews")
    suspend fun getMyReview(
        @Header("Authorization") token: String
    ): BaseResponse<MyReview>

    @GET("/api/v2/products/{product}/review")
    suspend fun getListReview(
        @Path("product") productName : String,
        @Query("limit") limit : Int,
        @Query("page") page : Int
    ):BaseResponse<DetailReviewResponse>

    /**
     * Returns a message string rather than a review object.
     */
    @GET("/api/v2/products/{product}/review/check")
    suspend fun checkReview(
        @Header("Authorization") token: String,
        @Path("product") product: String
    ): BaseResponse<String>

    /**
     * The body is parsed as a BaseResponse whose data is itself a BaseResponse holding the review
     * list, so the list sits two envelopes deep.
     */
    @POST("/api/v2/products/{product}/review/{idReview}")
    suspend fun editReview(
        @Header("Authorization") token: String,
        @Path("product") productName: String,
        @Path("idReview") idReview: String,
        @Body reviewRequest: ReviewRequest
    ): BaseResponse<BaseResponse<List<ReviewsResponse>>>

    /**
     * Same path as getListReview, but sent as a POST with a JSON ReviewRequest body.
     */
    @POST("/api/v2/products/{product}/review")
    suspend fun addReview(
        @Header("Authorization") token: String,
        @Path("product") productName: String,
        @Body reviewRequest: ReviewRequest
    ): BaseResponse<String>
}
