package com.eldelin.looke.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The email check's whole body, without the BaseResponse envelope. Only "deliverable" passes.
 */
data class ResultChecker(
    @SerializedName("result")
    val result: String? = null
)
