package com.eldelin.looke.data.remote

import android.content.Context
import com.eldelin.looke.common.util.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for JSON, and sends the stored token as "Bearer <token>" on requests whose service method
 * does not pass an Authorization header itself.
 */
class AppInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Accept", "application/json")
        val token = SharedPreferences(context).loadString("token")
        if (chain.request().header("Authorization") == null && token.isNotEmpty()) {
            request.header("Authorization", "Bearer $token")
        }
        return chain.proceed(request.build())
    }
}
