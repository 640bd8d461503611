/*
 * Holds an interest's id, name and optional image, mapped by Gson, and writes itself to a Parcel
 * so it can pass between Android components. writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.eldelin.looke.data.model.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Interest(
    @SerializedName("id") val id:Int,
    @SerializedName("name") val name:String,
    @SerializedName("image") val image:String?): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Interest> {
        /**
         * Reads the fields in the order they were written, and a null name throws here.
         */
        override fun createFromParcel(parcel: Parcel): Interest {
            return Interest(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Interest?> {
            return arrayOfNulls(size)
        }
    }

}
