package com.eldelin.looke.data.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A slide: the image comes first, so Banner(photoUrl, "", "") makes a plain image slide.
 */
data class Banner(
    @SerializedName("image")
    val image: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {

    // Write order must match createFromParcel: image, url, then title.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
