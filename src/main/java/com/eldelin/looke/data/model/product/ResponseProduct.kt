package com.eldelin.looke.data.model.product

import com.google.gson.annotations.SerializedName

/**
 * One page of variants; an empty list ends the paging.
 */
data class ResponseProduct(
    @SerializedName("variants")
    val variants: List<Variant>
)
