/*
 * Holds an interest group with its own id, name and image plus an optional list of Interest
 * children, mapped by Gson and made Parcelable by hand. writeToParcel writes each child inline
 * through Interest.writeToParcel, and createFromParcel rebuilds them with
 * Interest.createFromParcel. Both sides therefore depend on Interest keeping its field order.
 */
package com.eldelin.looke.data.model.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyInterest(
    @SerializedName("id") val id:Int,
    @SerializedName("name") val name:String,
    @SerializedName("image") val image:String?,
    @SerializedName("interests") val interests:List<Interest>?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
        // presence flag, then count and items
        interests?.run {
            parcel.writeInt(1)
            parcel.writeInt(interests.size)
            interests.forEach {
                it.writeToParcel(parcel,flags)
            }
        } ?: let{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyInterest> {
        override fun createFromParcel(parcel: Parcel): MyInterest {
            return parcel.run{
                val id=readInt()
                val name=readString()!!
                val image=readString()
                val interests=
                    if (readInt()==0) null else {
                        val count=readInt()
                        ArrayList<Interest>(count).apply {
                            for (i in 0 until count)
                                // Passes the same parcel so each child reads on from the current
                                // position.
                                add(Interest.createFromParcel(parcel))
                        }
                    }
                MyInterest(id,name,image, interests =interests)
            }
        }

        override fun newArray(size: Int): Array<MyInterest?> {
            return arrayOfNulls(size)
        }
    }
}
