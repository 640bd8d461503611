/*
 * Gson request body for submitting a review.
 */
package com.eldelin.looke.data.model.review

import com.google.gson.annotations.SerializedName

/**
 * start is sent under the key star and userId under user_app_id; isRecommended and term are Ints,
 * not Booleans.
 */
data class ReviewRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("star")
    val start: Int,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("is_recommended")
    val isRecommended: Int,
    @SerializedName("term")
    val term: Int,
    @SerializedName("user_app_id")
    val userId: String
)
