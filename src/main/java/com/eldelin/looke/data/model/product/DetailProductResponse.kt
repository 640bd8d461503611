package com.eldelin.looke.data.model.product

import com.google.gson.annotations.SerializedName

/**
 * Unlike ResponseProduct, "variants" here is the single variant shown.
 */
data class DetailProductResponse(
    @SerializedName("variants")
    val variants: Variant,
    @SerializedName("recommendations")
    val recommendations: List<Variant>
)
