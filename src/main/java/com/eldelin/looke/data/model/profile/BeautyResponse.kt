/*
 * Gson maps the four JSON arrays of skin options (concern, type, tone, undertone) onto separate
 * lists of SkinResponse.
 */
package com.eldelin.looke.data.model.profile

import com.google.gson.annotations.SerializedName

data class BeautyResponse(
    @SerializedName("skin_concern") val skinConcern:List<SkinResponse>,
    @SerializedName("skin_type") val skinType:List<SkinResponse>,
    @SerializedName("skin_tone") val skinTone:List<SkinResponse>,
    @SerializedName("skin_undertone") val skinUndertone:List<SkinResponse>
)
