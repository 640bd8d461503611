/*
 * Holds a user profile that Gson fills from the JSON keys named in each @SerializedName, and lets
 * it pass between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order. Nested objects, the concern list, the level
 * map and isPhoneVerified are each preceded by an int flag, 0 for null and 1 for present. CREATOR
 * rebuilds instances through the Parcel constructor. SkinResponse and City values are written and
 * read through their own writeToParcel and CREATOR.
 */
package com.eldelin.looke.data.model.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.eldelin.looke.data.model.address.City

data class ProfileResponse(

    @SerializedName("id")
    val id: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("email")
    val email: String,
    @SerializedName("referal_id")
    val referalId: String,
    @SerializedName("birth_date")
    var birth_date: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("skin_tone_id")
    val skinToneId: Int = 0,
    @SerializedName("address")
    val address: String?,
    @SerializedName("skin_type_id")
    val skinTypeId: Int = 0,
    @SerializedName("skin_undertone_id")
    val skinUndertoneId: Int = 0,
    @SerializedName("skin_concern_id")
    val skinConcernId: Int = 0,
    @SerializedName("skin_type")
    val skinType: SkinResponse?,
    @SerializedName("skin_tone")
    val skinTone: SkinResponse?,
    @SerializedName("skin_undertone")
    val skinUndertone: SkinResponse?,
    @SerializedName("skin_concerns")
    val skinConcern: List<SkinResponse>?,

    @SerializedName("level")
    val level: HashMap<String,String>? = HashMap(),

    @SerializedName("level_id")
    val levelID: Int,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("reward_phone")
    val rewardPhone: String?,

    @SerializedName("interest_id")
    val interestId: String?,
    @SerializedName("is_email_valid")
    val isEmailValid: Boolean,

    @SerializedName("address_city")
    val city: City?,

    @SerializedName("points")
    val points: Int = 0,
    @SerializedName("goddes_gang_status")
    val goddesGangStatus: String?,
    @SerializedName("is_phone_verified")
    val isPhoneVerified: Boolean?,

    ) : Parcelable {
    // Reads values positionally, in the same order writeToParcel wrote them. The !! on id,
    // fullName, email and referalId throws if the parcel holds null there, because those
    // properties are non-null. For example, a null skinType was written as flag 0, so this read
    // returns null without consuming a SkinResponse record.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else SkinResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SkinResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SkinResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<SkinResponse>().apply {
            // The size was written right after the presence flag, so the loop reads exactly that
            // many records. An empty list is written as flag 1 and size 0, and comes back as an
            // empty ArrayList rather than null.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SkinResponse.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else HashMap<String, String>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each entry was written as a key string followed by a value string; the !! fails
                // if either was null.
                put(parcel.readString()!!, parcel.readString()!!)
            }
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else City.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Any reordering, insertion or removal here must be mirrored in the constructor above.
    // Otherwise every later read consumes the wrong bytes; for example, swapping skinToneId and
    // address makes readInt take string data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(photo)
        parcel.writeString(email)
        parcel.writeString(referalId)
        parcel.writeString(birth_date)
        parcel.writeString(gender)
        parcel.writeInt(skinToneId)
        parcel.writeString(address)
        parcel.writeInt(skinTypeId)
        parcel.writeInt(skinUndertoneId)
        parcel.writeInt(skinConcernId)
        // Nullable values are preceded by a 0/1 presence flag
        if (skinType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skinType.writeToParcel(parcel, flags)
        }
        if (skinTone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skinTone.writeToParcel(parcel, flags)
        }
        if (skinUndertone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skinUndertone.writeToParcel(parcel, flags)
        }
        if (skinConcern == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skinConcern.size)
            for (response in skinConcern) {
                response.writeToParcel(parcel, flags)
            }
        }
        // Entries are written in HashMap iteration order. Reading them back into a new HashMap by
        // key means that order does not matter.
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level.size)
            for ((key, value) in level) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeInt(levelID)
        parcel.writeString(phone)
        parcel.writeString(rewardPhone)
        parcel.writeString(interestId)
        // Stored as an int because the reader treats any nonzero value as true.
        parcel.writeInt(if (isEmailValid) 1 else 0)
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city.writeToParcel(parcel, flags)
        }
        parcel.writeInt(points)
        parcel.writeString(goddesGangStatus)
        if (isPhoneVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPhoneVerified) 1 else 0)
        }
    }

    // Returns 0, flagging no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileResponse {
            return ProfileResponse(parcel)
        }

        /**
         * The platform fills the returned null slots itself, so the array only needs the requested
         * length.
         */
        override fun newArray(size: Int): Array<ProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
