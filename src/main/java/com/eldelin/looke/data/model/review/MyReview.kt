/*
 * Gson model holding two review lists, read from the JSON keys all and published_reviews.
 */
package com.eldelin.looke.data.model.review

import com.google.gson.annotations.SerializedName

data class MyReview(
    @SerializedName("all")
    val all: List<ReviewsResponse>,
    @SerializedName("published_reviews")
    val published_reviews: List<ReviewsResponse>
)
