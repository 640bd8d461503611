/*
 * Declares Retrofit calls for notifications, blog articles and categories, YouTube listings,
 * app-version checks and setting labels. Calls that take a token put it in the Authorization
 * header as given, and the others send no such header. Paths that start with a slash resolve from
 * the host root and ignore any path in the base URL, while the rest resolve relative to it.
 */
package com.eldelin.looke.data.remote.service

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.data.model.articel.ArticleResponse
import com.eldelin.looke.data.model.articel.Category
import com.eldelin.looke.data.model.label.RespLabel
import com.eldelin.looke.data.model.notification.Notification
import com.eldelin.looke.data.model.youtube.YoutubeResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GeneralService {
    @GET("/api/v2/notifications/{idUser}")
    suspend fun getNotification(
        @Header("Authorization")
        token: String,
        @Path("idUser")
        id: String
    ): BaseResponse<List<Notification>>

    /**
     * Uses the same user-id path as getNotification, with DELETE.
     */
    @DELETE("/api/v2/notifications/{idUser}")
    suspend fun deletNotification(
        @Header("Authorization")
        token: String,
        @Path("idUser")
        id: String
    ): BaseResponse<String>

    /**
     * Sends no body, so the notification id in the path is the only input.
     */
    @PUT("/api/v2/notifications/{idNotif}")
    suspend fun updateNotification(
        @Header("Authorization")
        token: String,
        @Path("idNotif")
        id: String
    ): BaseResponse<String>

    @GET("/api/v2/blog/categories")
    suspend fun getCategoryArticel(): BaseResponse<List<Category>>

    @GET("/api/v2/blog")
    suspend fun getListArticel(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("category") category: String,
    ): BaseResponse<List<ArticleResponse>>

    /**
     * Paging and category go in the query, while the search fields go as a JSON object in the
     * body.
     */
    @POST("/api/v2/blog/search")
    suspend fun searchArticel(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("category") category: String,
        @Body data: HashMap<String, String>
    ): BaseResponse<List<ArticleResponse>>

    @GET("api/v2/blog/{id}")
    suspend fun getDetailArticle(
        @Path("id") id: String
    ): BaseResponse<ArticleResponse>

    @GET("api/v2/youtube")
    suspend fun getYoutube(
        @Query("maxResults") maxResult: Int
    ): BaseResponse<YoutubeResponse>

    @POST("/api/v2/youtube/search")
    suspend fun searchYoutube(
         @Body data: HashMap<String, String>
    ): BaseResponse<YoutubeResponse>

    /**
     * The server's answer is read as a single Boolean in data.
     */
    @GET("api/v3/app_version/check")
    suspend fun requestCheckVersion(
        @Header("Authorization") token: String,
        @Query("type") type: String,
        @Query("version") version: String,
    ): BaseResponse<Boolean>

    @GET("api/v3/setting-label")
    suspend fun requestSettingLabel(
        @Header("Authorization") token: String,
        @Query("title") title: String,
    ): BaseResponse<RespLabel>
}
