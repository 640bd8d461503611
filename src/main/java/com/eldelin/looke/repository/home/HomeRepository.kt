/*
 * Declares the home-screen data operations as suspend functions, each returning a BaseResponse
 * payload wrapped in ResultState. The implementing class decides the threading and which remote
 * service answers each call.
 */
package com.eldelin.looke.repository.home

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.home.BannerModel
import com.eldelin.looke.data.model.home.ReferalBanner
import com.eldelin.looke.data.model.product.ResponseProduct
import com.eldelin.looke.data.model.youtube.YoutubeResponse

import java.util.HashMap

interface HomeRepository {

    suspend fun getBanner(): ResultState<BaseResponse<BannerModel>>

    suspend fun getReferalBanner(): ResultState<BaseResponse<ReferalBanner>>

    suspend fun getYoutube(
        maxResult: Int
    ): ResultState<BaseResponse<YoutubeResponse>>

    suspend fun getArticel(
        limit: Int,
        page: Int
    ): ResultState<BaseResponse<List<ArticleResponse>>>

    /**
     * Takes the query parameters as a Java HashMap of string pairs rather than as typed arguments,
     * so the caller chooses the keys and values.
     */
    suspend fun searchYoutube(
        data: HashMap<String, String>
    ): ResultState<BaseResponse<YoutubeResponse>>

    suspend fun getRecommendation(
        token: String
    ): ResultState<BaseResponse<ResponseProduct>>

    /**
     * The token is given without a scheme prefix, and the Boolean payload carries the result of
     * the version check.
     */
    suspend fun getCheckVersion(
        token: String,
        version: String
    ): ResultState<BaseResponse<Boolean>>

}
