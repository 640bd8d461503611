package com.eldelin.looke.data.model.product

import com.google.gson.annotations.SerializedName

/**
 * slug is what the product list filters by; the app adds CategoryProduct(0, "All", " ", "all").
 */
data class CategoryProduct(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("slug")
    val slug: String
)
