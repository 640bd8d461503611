/*
 * Is the body Gson sends when saving a profile. If the caller leaves out the three single skin
 * ids, they default to 0 and go out as 0, while skin concerns go as a list of ids.
 */
package com.eldelin.looke.data.model.profile

import com.google.gson.annotations.SerializedName

data class ProfileRequest(
    @SerializedName("full_name") val fullName:String,
    @SerializedName("email") val email:String,
    @SerializedName("birth_date") val birth_date:String,
    @SerializedName("gender") val gender:String?,
    @SerializedName("skin_tone_id") val skinToneId:Int = 0,
    @SerializedName("skin_type_id") val skinTypeId:Int = 0,
    @SerializedName("skin_undertone_id") val skinUndertoneId:Int = 0,
    @SerializedName("skin_concern_id") val skinConcern:List<Int>,
    @SerializedName("phone") val phone:String,
    @SerializedName("is_email_valid") val isEmailValid:Boolean
)
