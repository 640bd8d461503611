/*
 * Pagination info holding the total page count, read from "totalPage".
 */
package com.eldelin.looke.common.base

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("totalPage")
    val totalPage: Int
)
