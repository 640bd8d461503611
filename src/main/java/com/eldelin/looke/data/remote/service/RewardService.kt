/*
 * Declares the Retrofit endpoints for rewards and points: reward lists and details, point and
 * redeem history, the user's rewards, try-on points, reward groups, redeeming and point progress.
 * Every call is a suspend function taking the Authorization value verbatim. Each path starts with
 * a slash, so Retrofit resolves it from the host root and ignores any path in the base URL. The
 * two history calls return BaseResponseHistory and the rest BaseResponse.
 */
package com.eldelin.looke.data.remote.service

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.common.base.BaseResponseHistory
import com.eldelin.looke.data.model.reward.PointHistory
import com.eldelin.looke.data.model.reward.PointProgress
import com.eldelin.looke.data.model.reward.RespRewardGroup
import com.eldelin.looke.data.model.reward.RespRewardUsers
import com.eldelin.looke.data.model.reward.RewardHistory
import com.eldelin.looke.data.model.reward.RewardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardService {

    @GET("/api/v2/reward")
    suspend fun getReward(
        @Header("Authorization") token: String
    ): BaseResponse<List<RewardResponse>>

    /**
     * The limit argument is sent under the query name size, and since both values are non-null
     * they are always sent.
     */
    @GET("/api/v2/point/history")
    suspend fun getHistoryPoint(
        @Header("Authorization") token: String,
        @Query("size") limit: Int,
        @Query("page") page: Int,
    ): BaseResponseHistory<PointHistory>

    @GET("/api/v2/reward/redeem/history")
    suspend fun getHistoryReward(
        @Header("Authorization") token: String,
        @Query("size") limit: Int,
        @Query("page") page: Int
    ): BaseResponseHistory<RewardHistory>

    @GET("/api/v2/reward/userId")
    suspend fun getRewardUsers(
        @Header("Authorization") token: String
    ): BaseResponse<RespRewardUsers>

    @GET("/api/v2/point/try-on")
    suspend fun getTryOnPoint(
        @Header("Authorization") token: String
    ): BaseResponse<String>

    /**
     * Sent as a POST carrying only the Authorization header and no body.
     */
    @POST("/api/v2/reward/group-name")
    suspend fun getRewardGroups(
        @Header("Authorization") token: String
    ): BaseResponse<List<RespRewardGroup>>

    /**
     * id fills the path, so 7 requests /api/v2/reward/7.
     */
    @GET("/api/v2/reward/{id}")
    suspend fun getDetailReward(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): BaseResponse<RewardResponse>

    /**
     * The map becomes the request body through the converter registered on the Retrofit instance.
     */
    @POST("/api/v2/reward/redeem")
    suspend fun redeemReward(
        @Header("Authorization") token: String,
        @Body data: HashMap<String, Any>
    ): BaseResponse<RewardResponse>

    @POST("/api/v2/point/progress")
    suspend fun getPoint(
        @Header("Authorization") token: String,
        @Body data: HashMap<String, String>
    ): BaseResponse<PointProgress>
}
