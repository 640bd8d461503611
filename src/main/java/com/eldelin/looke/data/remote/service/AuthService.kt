/*
 * Declares the Retrofit calls for logging in, registering, resetting a password and checking for a
 * duplicate email; each one suspends and returns the server's BaseResponse envelope.
 */
package com.eldelin.looke.data.remote.service

import com.eldelin.looke.common.base.BaseResponse
import com.eldelin.looke.data.model.auth.LoginRequest
import com.eldelin.looke.data.model.auth.LoginResponse
import com.eldelin.looke.data.model.auth.RegisterRequest
import com.eldelin.looke.data.model.auth.RespCheckDuplicate
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthService {
    @POST("api/v1/auth/login")
    suspend fun loginUser(
        @Body loginRequest: LoginRequest,
    ) : BaseResponse<LoginResponse>

    /**
     * Registration answers with the same LoginResponse type as login.
     */
    @POST("api/v3/auth/register")
    suspend fun registerUser(
        @Body registerRequest: RegisterRequest
    ): BaseResponse<LoginResponse>


    /**
     * Sends email as an application/x-www-form-urlencoded field instead of JSON.
     */
    @FormUrlEncoded
    @POST("api/v1/auth/forgot-password")
    suspend fun forgotPassword(
        @Field("email") email: String
    ): BaseResponse<String>

    /**
     * The caller builds the raw body and chooses its content type.
     */
    @POST("api/v3/auth/check-duplicate")
    suspend fun requestCheckDuplicateEmail(
        @Body paramBody: RequestBody
    ): BaseResponse<RespCheckDuplicate>
}
