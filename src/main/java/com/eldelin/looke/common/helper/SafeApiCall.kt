/*
 * Runs a request on the given dispatcher and turns either its value or any thrown error into a
 * ResultState, so callers get no exception.
 */
package com.eldelin.looke.common.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeoutException
import kotlin.text.Charsets

suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ResultState<T> {
    return withContext(dispatcher) {
        try {
            ResultState.HasData(apiCall())
        } catch (throwable: Throwable) {
            // Branches are checked in order. ConnectException is an IOException, so it must come
            // before the IOException branch, or it would be reported as no connection.
            when {

                // A 503 is detected by its message text, ahead of the HttpException branch that
                // would otherwise read the error body.
                throwable.localizedMessage == "HTTP 503 Service Unavailable" -> {
                    ResultState.Error(R.string.unknown_error)
                }
                throwable is ConnectException -> {
                    ResultState.Error(R.string.error_server_maintenance)
                }
                throwable is IOException -> {
                    ResultState.NoInternetConnection<T>()
                }
                throwable is TimeoutException -> {
                    ResultState.Error(R.string.timeout)
                }
                throwable is HttpException -> {
                    ResultState.ErrorInformation(getErrorMessage(throwable.response()?.errorBody()))
                }
                else -> {
                    ResultState.Error(R.string.unknown_error)
                }
            }
        }
    }
}

/**
 * Decodes the error body as UTF-8 JSON into BaseResponse<String> and returns its message. Any
 * failure, including a null body that makes the cast throw, returns the exception text instead,
 * and a null result falls back to "Internal server error".
 */
private fun getErrorMessage(responseBody: ResponseBody?): String {

    return try {
        val gson = Gson()
        val errorResponse : String? = responseBody?.bytes()?.toString(Charsets.UTF_8)
        val type = object : TypeToken<BaseResponse<String>>(){}.type
        val baseResponse : BaseResponse<String> = gson.fromJson(errorResponse, type) as BaseResponse<String>

        baseResponse.message

    } catch (e: Throwable) {
        e.localizedMessage
    } ?: "Internal server error"

}
