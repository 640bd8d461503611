/*
 * Builds the HTTP stack: createOkHttpClient yields one OkHttpClient with 60-second timeouts and
 * three interceptors, and createAPIService lays a Gson-backed Retrofit implementation of a service
 * interface over it. Interceptors run in the order added, so both loggers see each request before
 * the supplied AppInterceptor does, and any change it makes is absent from the logs.
 */
package com.eldelin.looke.data.remote

import android.util.Log
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun createOkHttpClient(interceptor: AppInterceptor): OkHttpClient {
     // Logs up to 1 MiB of each response body without consuming it
     val responseBodyInterceptor: Interceptor = Interceptor { chain ->
          var response = chain.proceed(chain.request())
          // Skipped unless the responseBody tag is loggable at DEBUG on the device.
          if (Log.isLoggable("responseBody", Log.DEBUG)) {
               Log.d("responseBody",response.peekBody(1024 * 1024).string())
          }
          response
     }
     var logginInterceptor = HttpLoggingInterceptor()
     // BODY logs full headers and bodies, while NONE turns this logger off.
     logginInterceptor.level = if (Log.isLoggable("OkHttp", Log.DEBUG)) {
          HttpLoggingInterceptor.Level.BODY
     } else {
          HttpLoggingInterceptor.Level.NONE
     }
     // Logs show a placeholder instead of the Authorization value.
     logginInterceptor.redactHeader("Authorization")
     return  OkHttpClient.Builder()
          .connectTimeout(60, TimeUnit.SECONDS)
          .readTimeout(60, TimeUnit.SECONDS)
          .addInterceptor(logginInterceptor)
          .addInterceptor(responseBodyInterceptor)
          .addInterceptor(interceptor)
          .build()
}

inline fun <reified T> createAPIService(
     okHttpClient: OkHttpClient,
     url: String
):T{
     // Date fields are read and written in this pattern.
     val gson = GsonBuilder()
          .setDateFormat("yyyy-MM-dd HH:mm:ss")
          .create()

     val retrofit = Retrofit.Builder()
          .baseUrl(url)
          .client(okHttpClient)
          .addConverterFactory(GsonConverterFactory.create(gson))
          .build()
      // The reified T, which only an inline function allows, supplies the interface class at
      // runtime.
      return retrofit.create(T::class.java)
}
