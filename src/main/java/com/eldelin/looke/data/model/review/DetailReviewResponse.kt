/*
 * Gson model pairing a list of reviews with their average stars and reviewer count.
 */
package com.eldelin.looke.data.model.review

import com.google.gson.annotations.SerializedName

data class DetailReviewResponse(
    @SerializedName("reviews")
    val reviews: List<ReviewsResponse>,

    @SerializedName("average_stars")
    val averageStars : Int,

    @SerializedName("reviewer_count")
    val reviewerCount : Int
)
