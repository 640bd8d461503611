/*
 * Declares one GET that sends an email and an API key as query parameters and returns
 * ResultChecker directly, without the BaseResponse envelope.
 */
package com.eldelin.looke.data.remote.service

import com.eldelin.looke.data.model.auth.ResultChecker
import retrofit2.http.GET
import retrofit2.http.Query

interface CheckerService {
    @GET("v2/verify")
    suspend fun checkEmail(
        @Query("email") email: String,
        @Query("api_key") apiKey: String,
    ) : ResultChecker
}
