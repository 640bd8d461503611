package com.eldelin.looke.data.model.address

import com.google.gson.annotations.SerializedName

/**
 * Campaign shipping address. City and province are names, not ids, as they are sent.
 */
data class RespCampaignAddress(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("post_code")
    val postCode: String? = null,
    @SerializedName("description")
    val description: String? = null
)
