/*
 * Declares Retrofit calls for the user profile: reading and updating profile data and photo,
 * interests and beauty profile, social media accounts, phone OTP, passwords, and the regular and
 * reward addresses with their province and city lists. Calls that act on the current user take the
 * token as the Authorization header, while the province, city, interest and social-media-list
 * lookups don't. Bodies come as typed requests, as maps that Gson turns into JSON objects, or as
 * caller-built RequestBody values.
 */
package com.eldelin.looke.data.remote.service

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.data.model.address.AddressResponse
import com.eldelin.looke.data.model.address.City
import com.eldelin.looke.data.model.address.Province
import com.eldelin.looke.data.model.profile.BeautyResponse
import com.eldelin.looke.data.model.profile.MyInterest
import com.eldelin.looke.data.model.profile.ProfileRequest
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.data.model.profile.SocialMedia
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ProfileService {
    @GET("/api/v3/profile")
    suspend fun getProfile(
        @Header("Authorization") token : String,
    ): BaseResponse<ProfileResponse>

    /**
     * Retrofit repeats a list field once per element, so id = [3, 7] with leveId "2" encodes as
     * interest_id=3&interest_id=7&level_id=2.
     */
    @FormUrlEncoded
    @POST("/api/v2/profile/my-interest")
    suspend fun updateInterest(
        @Header("Authorization")
        token: String,
        @Field("interest_id") id: List<Int> ,
        @Field("level_id") leveId : String
    ): BaseResponse<String>

    /**
     * sendOtpToPhone and verifyOtp both post a caller-built body and return a message string.
     */
    @POST("/api/v3/otp/send")
    suspend fun sendOtpToPhone(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody
    ): BaseResponse<String>

    @POST("/api/v3/otp/verify")
    suspend fun verifyOtp(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody
    ): BaseResponse<String>

    /**
     * Reads a Boolean from data for the phone number in the body.
     */
    @POST("/api/v3/otp/phone/validate")
    suspend fun getValidatePhone(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody
    ): BaseResponse<Boolean>

    @GET("/api/v3/otp/phone/check-status")
    suspend fun getValidateRedeemReward(
        @Header("Authorization") token: String
    ): BaseResponse<String>

    @GET("/api/v2/social-media/all")
    suspend fun getListSocMed(
    ): BaseResponse<List<SocialMedia>>

    @POST("/api/v2/social-media")
    suspend fun updateSocMed(
        @Header("Authorization") token: String,
        @Body paramBody: RequestBody
    ): BaseResponse<String>

    @GET("/api/v2/social-media")
    suspend fun getUserSocMed(
        @Header("Authorization") token: String
    ): BaseResponse<List<SocialMedia>>

    @GET("/api/v2/profile/my-interest")
    suspend fun getMyInterest(
        @Header("Authorization") token: String
    ): BaseResponse<List<MyInterest>>

    @GET("/api/v2/interest")
    suspend fun getInterest(
    ): BaseResponse<List<MyInterest>>

    @GET("/api/v2/profile/beauty_profile")
    suspend fun getBeautyProfile(
        @Header("Authorization") token: String
    ): BaseResponse<BeautyResponse>

    /**
     * The trailing slash is part of the path, and updateAddress posts to the same path.
     */
    @GET("/api/v2/address/")
    suspend fun getAddress(
        @Header("Authorization") token: String
    ): BaseResponse<AddressResponse>

    @GET("/api/v2/address/province")
    suspend fun getProvince(
    ): BaseResponse<List<Province>>

    @GET("/api/v2/address/province/{id}/city")
    suspend fun getCity(
        @Path("id") id : Int
    ): BaseResponse<List<City>>

    /**
     * Gson serializes the map to a JSON object and keeps each value's own type, so numbers stay
     * unquoted.
     */
    @POST("/api/v2/address/")
    suspend fun updateAddress(
        @Header("Authorization")token: String,
        @Body data : HashMap<String,Any>
    ): BaseResponse<String>



    /**
     * A v1 multipart PUT whose single part carries its own name and filename, answered with a
     * ProfileResponse.
     */
    @Multipart
    @PUT("/api/v1/profile/photo")
    suspend fun uploadImageProfile(
        @Header("Authorization")token: String,
        @Part photo : MultipartBody.Part,
    ): BaseResponse<ProfileResponse>

    /**
     * Profile fields go as a JSON ProfileRequest to the v3 path, unlike the v1 photo upload.
     */
    @PUT("/api/v3/profile")
    suspend fun updateProfile(
        @Header("Authorization")token: String,
        @Body data : ProfileRequest
    ): BaseResponse<ProfileResponse>

    //reward address
    @GET("/api/v2/address/reward")
    suspend fun getRewardAddress(
        @Header("Authorization") token: String
    ): BaseResponse<AddressResponse>

    /**
     * Password fields go as a JSON object built from the map.
     */
    @PUT("/api/v1/profile/change-password")
    suspend fun changePassword(
        @Header("Authorization")token: String,
        @Body data : HashMap<String,String>
    ): BaseResponse<String>

    /**
     * Mirrors updateAddress but for the reward address, which getRewardAddress reads back.
     */
    @POST("/api/v2/address/reward")
    suspend fun updateRewardAddress(
        @Header("Authorization")token: String,
        @Body data : HashMap<String,Any>
    ): BaseResponse<String>
}
