/*
 * Gson envelope for history responses, where the payload list sits under "responseData" or
 * "reward" and is null when neither key is present.
 */
package com.eldelin.looke.common.base

import com.google.gson.annotations.SerializedName

data class BaseResponseHistory<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName(value = "responseData", alternate = ["reward"])
    val responseData: ResponseData<T>?
)
