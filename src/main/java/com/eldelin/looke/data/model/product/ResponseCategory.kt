/*
 * Gson shape of the category list response for the product filter.
 */
package com.eldelin.looke.data.model.product

import com.google.gson.annotations.SerializedName

data class ResponseCategory(
    @SerializedName("categories")
    val categories: List<CategoryProduct>
)
