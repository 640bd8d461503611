/*
 * Wraps the articles found under the JSON "data" key and makes them parcelable. It writes the list
 * size and then each ArticleResponse in order. It reads them back through ArticleResponse.CREATOR,
 * so the two classes recurse into each other when related articles nest.
 */
package com.eldelin.looke.data.model.articel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetailArticle(
        @SerializedName("data")
        val data: List<ArticleResponse>
): Parcelable {
        /**
         * There is no presence flag because data is non-null, so the first int is the count
         * directly. A count of 0 gives an empty list.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { size ->
                        ArrayList<ArticleResponse>(size).also { list ->
                                for (i in 0 until size) {
                                        list.add(ArticleResponse.CREATOR.createFromParcel(parcel))
                                }
                        }
                }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(data.size)
                data.forEach { article -> article.writeToParcel(parcel, flags)}
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<DetailArticle> {
                override fun createFromParcel(parcel: Parcel): DetailArticle {
                        return DetailArticle(parcel)
                }

                override fun newArray(size: Int): Array<DetailArticle?> {
                        return arrayOfNulls(size)
                }
        }
}
