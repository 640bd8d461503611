/*
 * Generic Gson envelope for API responses that wraps a payload T with its code, status, message,
 * pagination meta, review, update and OTP fields. The payload is read from "data" or from
 * whichever alternate key an endpoint uses, so one class covers every naming of the payload.
 */
package com.eldelin.looke.common.base

import com.google.gson.annotations.SerializedName
import com.eldelin.looke.data.model.review.ReviewsResponse

data class BaseResponse<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("message")
    val message: String,
    @SerializedName("isReviewed")
    val isReviewed: Boolean,
    @SerializedName("first_point")
    val firstPoint: Int?,
    @SerializedName("review")
    val review: ReviewsResponse?,
    @SerializedName("need_update")
    val needUpdate: Boolean,
    @SerializedName("process_otp")
    val processOtp: Boolean?,
    @SerializedName("verification_key")
    val verificationKey: String,
    @SerializedName(value = "data", alternate = ["results", "tempPoint", "reward", "progressPoint", "bank", "rewards"])
    val data: T
)
