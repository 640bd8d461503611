/*
 * Holds image variants that Gson decodes from the JSON keys thumbnail, medium, gillion-square,
 * gillion-landscape-large and full, each a string-to-string map, and carries them through Parcels.
 * The two nullable maps, postThumbnail and gillionSquare, are written as a 0/1 presence flag
 * before their count. The three non-null maps are written as a bare count followed by key/value
 * pairs. The Parcel constructor reads the same five blocks in the same order, so reordering or
 * adding a field means changing both sides together.
 */
package com.eldelin.looke.data.model.articel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImagesResource(
        @SerializedName("thumbnail") val postThumbnail: HashMap<String, String>? = HashMap(),
        @SerializedName("medium") val medium: HashMap<String, String> = HashMap(),
        @SerializedName("gillion-square") val gillionSquare : HashMap<String, String>? = HashMap(),
        @SerializedName("gillion-landscape-large") val large: HashMap<String, String> = HashMap(),
        @SerializedName("full") val full: HashMap<String, String> = HashMap()
) : Parcelable {
        /**
         * Blocks are read in declaration order: thumbnail (flagged), medium, square (flagged),
         * large and full. Any key or value that reads as null throws through !!.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null
                else {
                        // For a thumbnail map {a=x}, the parcel holds 1, 1, "a", "x". The flag 1
                        // leads to the count 1 and then one key/value pair.
                        val size = parcel.readInt()
                        HashMap<String, String>(size).also { hashMap ->
                                for (i in 0 until size) {
                                        hashMap[parcel.readString()!!] = parcel.readString()!!
                                }
                        }
                },
                parcel.readInt().let { size ->
                        HashMap<String, String>(size).also { hashMap ->
                                for (i in 0 until size) {
                                        hashMap[parcel.readString()!!] = parcel.readString()!!
                                }
                        }
                },
                if (parcel.readInt() == 0) null
                else {
                        val size = parcel.readInt()
                        HashMap<String, String>(size).also { hashMap ->
                                for (i in 0 until size) {
                                        hashMap[parcel.readString()!!] = parcel.readString()!!
                                }
                        }
                },
                parcel.readInt().let { size ->
                        HashMap<String, String>(size).also { hashMap ->
                                for (i in 0 until size) {
                                        hashMap[parcel.readString()!!] = parcel.readString()!!
                                }
                        }
                },
                parcel.readInt().let { size ->
                        HashMap<String, String>(size).also { hashMap ->
                                for (i in 0 until size) {
                                        hashMap[parcel.readString()!!] = parcel.readString()!!
                                }
                        }
                }
        )

        /**
         * Must mirror the constructor exactly, because one missing or extra int shifts every later
         * read, including those of the enclosing ArticleResponse.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A null map writes only 0 and no count, which the reader turns back into null. An
                // empty map writes 1 and then 0.
                if (postThumbnail == null) parcel.writeInt(0)
                else {
                        parcel.writeInt(1)
                        parcel.writeInt(postThumbnail.size)
                        for (entry in postThumbnail.entries) {
                                parcel.writeString(entry.key)
                                parcel.writeString(entry.value)
                        }
                }
                // medium
                parcel.writeInt(medium.size)
                for (entry in medium.entries) {
                        parcel.writeString(entry.key)
                        parcel.writeString(entry.value)
                }
                // gillionSquare
                if (gillionSquare == null) parcel.writeInt(0)
                else {
                        parcel.writeInt(1)
                        parcel.writeInt(gillionSquare.size)
                        for (entry in gillionSquare.entries) {
                                parcel.writeString(entry.key)
                                parcel.writeString(entry.value)
                        }
                }

                // large and full are non-nullable, so they are written without a flag to match the
                // reader, which reads their count directly.
                parcel.writeInt(large.size)
                for (entry in large.entries) {
                        parcel.writeString(entry.key)
                        parcel.writeString(entry.value)
                }

                parcel.writeInt(full.size)
                for (entry in full.entries) {
                        parcel.writeString(entry.key)
                        parcel.writeString(entry.value)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * ArticleResponse calls this when its images flag is 1, and it reads the five blocks
         * straight from the current position in the shared parcel.
         */
        companion object CREATOR : Parcelable.Creator<ImagesResource> {
                override fun createFromParcel(parcel: Parcel): ImagesResource {
                        return ImagesResource(parcel)
                }

                override fun newArray(size: Int): Array<ImagesResource?> {
                        return arrayOfNulls(size)
                }
        }
}
