/*
 * Implements the home repository by sending each call to one of three remote services, wrapped in
 * safeApiCall on an injected dispatcher that defaults to Dispatchers.IO. No state is kept between
 * calls. Banners come from homeService; videos, articles and version checks come from
 * generalService; recommendations come from productService. Because the dispatcher is a
 * constructor parameter, tests can pass a different one.
 */
package com.eldelin.looke.repository.home

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.helper.safeApiCall
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.home.BannerModel
import com.eldelin.looke.data.model.home.ReferalBanner
import com.eldelin.looke.data.model.product.ResponseProduct
import com.eldelin.looke.data.model.youtube.YoutubeResponse
import com.eldelin.looke.data.remote.service.GeneralService
import com.eldelin.looke.data.remote.service.HomeService
import com.eldelin.looke.data.remote.service.ProductService

import java.util.HashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class HomeRepositoryImpl(
    private val homeService: HomeService,
    private val generalService: GeneralService,
    private val productService: ProductService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : HomeRepository {

    override suspend fun getBanner(): ResultState<BaseResponse<BannerModel>> =
        safeApiCall(dispatcher) { homeService.getBanner() }

    /**
     * The repository method name differs from the service method it calls, getBannerReferal.
     */
    override suspend fun getReferalBanner(): ResultState<BaseResponse<ReferalBanner>> =
        safeApiCall(dispatcher) { homeService.getBannerReferal() }


    override suspend fun getYoutube(maxResult: Int): ResultState<BaseResponse<YoutubeResponse>> {
        return safeApiCall(dispatcher) { generalService.getYoutube(maxResult) }
    }

    override suspend fun getArticel(
        limit: Int,
        page: Int
    ): ResultState<BaseResponse<List<ArticleResponse>>> {
        return safeApiCall(dispatcher) { generalService.getListArticel(limit, page, "") }
    }

    override suspend fun searchYoutube(data: HashMap<String, String>): ResultState<BaseResponse<YoutubeResponse>> {
        return safeApiCall(dispatcher) { generalService.searchYoutube(data) }
    }

    override suspend fun getRecommendation(token: String): ResultState<BaseResponse<ResponseProduct>> {
        // Prefixes the token with lowercase "bearer ", so a token abc is sent as "bearer abc"; the
        // second argument is a fixed literal.
        return safeApiCall(dispatcher) { productService.getRecommendation("bearer $token",1) }
    }

    override suspend fun getCheckVersion(
        token: String,
        version: String
    ): ResultState<BaseResponse<Boolean>> {
        return safeApiCall(dispatcher) {
            // Sends the same token prefix, the fixed platform string "android" and the caller's
            // version, so callers supply only the token and the version.
            generalService.requestCheckVersion("bearer $token","android",version)
        }
    }
}
