/*
 * Wraps the list of T items read from the JSON key "datas".
 */
package com.eldelin.looke.common.base

import com.google.gson.annotations.SerializedName

data class ResponseData<T>(
    @SerializedName("datas")
    val datas: List<T>
)
