/*
 * Skin option that travels inside a Parcel as three fields; createFromParcel rebuilds it by
 * reading them back in the order writeToParcel wrote them.
 */
package com.eldelin.looke.data.model.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One skin option (tone, type, undertone or concern), parcelled inline inside ProfileResponse.
 */
data class SkinResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?
) : Parcelable {

    // Write order must match createFromParcel: id, name, then image.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkinResponse> {
        override fun createFromParcel(parcel: Parcel): SkinResponse {
            // name is read with !!, so a parcel whose name slot holds null throws
            // NullPointerException here.
            return SkinResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Gives an array of the requested size filled with null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<SkinResponse?> {
            return arrayOfNulls(size)
        }
    }
}
