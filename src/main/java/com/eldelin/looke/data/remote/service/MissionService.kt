/*
 * Declares the Retrofit calls behind campaign missions: listing and viewing campaigns, joining
 * one, confirming the product, registering a shipping address, submitting and publishing content,
 * and reading timeline, current and past missions. It also covers the questionnaire, the user's
 * social media and the goddes-gang registration. Every call takes the token as the Authorization
 * header and resolves its path relative to the base URL. Bodies typed as RequestBody are built by
 * the caller, which picks their content type.
 */
package com.eldelin.looke.data.remote.service

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.data.model.address.RespCampaignAddress
import com.eldelin.looke.data.model.bannermission.BannerMission
import com.eldelin.looke.data.model.campaign.RespCampaign
import com.eldelin.looke.data.model.campaign.RespCampaignDetail
import com.eldelin.looke.data.model.mission.RespHistoryMission
import com.eldelin.looke.data.model.mission.RespMyMission
import com.eldelin.looke.data.model.mission.RespTimelineMission
import com.eldelin.looke.data.model.quiz.RespQuiz
import com.eldelin.looke.data.model.socialmedia.RespSocialMedia
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MissionService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null title sends no title
     * parameter.
     */
    @GET("api/v3/banner-setting")
    suspend fun getBannerMission(
        @Header("Authorization") token: String,
        @Query("title") title: String?,
    ): BaseResponse<List<BannerMission>>

    /**
     * size and page are optional the same way, so passing null for both requests the list with no
     * paging parameters.
     */
    @GET("api/v3/campaign")
    suspend fun requestCampaigns(
        @Header("Authorization") token: String,
        @Query("orderby") orderby: String,
        @Query("sort") sort: String,
        @Query("size") size: Int?,
        @Query("page") page: Int?,
    ): BaseResponse<RespCampaign>

    @GET("api/v3/campaign/{id}")
    suspend fun requestCampaignDetail(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): BaseResponse<RespCampaignDetail>

    /**
     * Join, confirm-product and publish-content share one shape: a POST with only the campaign id
     * in the path and no body.
     */
    @POST("api/v3/campaign/join/{id}")
    suspend fun requestJoinMission(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): BaseResponse<String>

    @POST("api/v3/campaign/confirm-product/{id}")
    suspend fun requestConfirmProduct(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): BaseResponse<String>


    @POST("api/v3/campaign/publish-content/{id}")
    suspend fun requestConfirmPublishContent(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): BaseResponse<String>

    /**
     * Parameter order doesn't matter to Retrofit, because the body and the path id are bound by
     * annotation.
     */
    @POST("api/v3/campaign/user-address/{id}")
    suspend fun requestRegisterShippingAddress(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody,
        @Path("id") id: Int,
    ): BaseResponse<String>

    @GET("api/v3/campaign/user-address/{id}")
    suspend fun requestCampaignAddressUser(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): BaseResponse<RespCampaignAddress>

    /**
     * Takes the same ordering and paging parameters as requestCampaigns.
     */
    @GET("api/v3/campaign/my-mission")
    suspend fun requestMyMission(
        @Header("Authorization") token: String,
        @Query("orderby") orderby: String,
        @Query("sort") sort: String,
        @Query("size") size: Int?,
        @Query("page") page: Int?,
    ): BaseResponse<RespMyMission>

    @GET("api/v3/campaign/history-mission")
    suspend fun requestHistoryMission(
        @Header("Authorization") token: String,
        @Query("orderby") orderby: String,
        @Query("sort") sort: String,
        @Query("size") size: Int?,
        @Query("page") page: Int?,
    ): BaseResponse<RespHistoryMission>

    @GET("api/v3/questioner")
    suspend fun requestQuisioner(
        @Header("Authorization") token: String,
    ): BaseResponse<RespQuiz>

    @POST("api/v3/questioner/submit")
    suspend fun requestSubmitQuestioner(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody,
    ): BaseResponse<String>

    @GET("api/v3/profile/social-media")
    suspend fun requestSocialMedias(
        @Header("Authorization") token: String,
    ): BaseResponse<List<RespSocialMedia>>

    @Multipart
    @POST("api/v3/campaign/submit-content/{id}")
    suspend fun requestSubmitContent(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Part("task_name") taskName: RequestBody,
        @Part("caption") caption: RequestBody,
        @Part content: MultipartBody.Part,
    ): BaseResponse<String>

    @GET("api/v3/campaign/user-timeline/{id}")
    suspend fun requestTimelineMission(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): BaseResponse<List<RespTimelineMission>>

    /**
     * Both goddes-gang calls post a caller-built body and read back only a string in data.
     */
    @POST("api/v3/register-goddes-gang/validate_sosmed")
    suspend fun requestRegisterGoddessValidate(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody,
    ): BaseResponse<String>


    @POST("api/v3/register-goddes-gang")
    suspend fun requestRegisterGoddess(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody,
    ): BaseResponse<String>

}
