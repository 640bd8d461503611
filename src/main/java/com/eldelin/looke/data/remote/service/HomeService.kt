/*
 * Declares two unauthenticated GETs, one for the home banners and one for the refer-a-friend
 * banner, both resolved from the host root.
 */
package com.eldelin.looke.data.remote.service

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.data.model.home.BannerModel
import com.eldelin.looke.data.model.home.ReferalBanner
import retrofit2.http.GET

interface HomeService {
    @GET("/api/v2/banners")
    suspend fun getBanner(): BaseResponse<BannerModel>
    @GET("/api/v2/refer-friend")
    suspend fun getBannerReferal(): BaseResponse<ReferalBanner>
}
