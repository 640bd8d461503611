package com.eldelin.looke.data.model.address

import com.google.gson.annotations.SerializedName

/**
 * Saved address; a missing address or city stays null.
 */
data class AddressResponse(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: City? = null
)
