/*
 * Holds one article that Gson reads from JSON and lets it travel through Android Parcels.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order. Each
 * nullable nested value is preceded by a 0/1 presence int. Related articles hold more
 * ArticleResponse instances through DetailArticle, so one parcel can carry a tree of articles.
 */
package com.eldelin.looke.data.model.articel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ArticleResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("date") val date: String,
        @SerializedName("slug") val slug: String,
        @SerializedName("author") val author: String?,
        @SerializedName("author_avatar") val authorAvatar: HashMap<String, String>? = HashMap(),
        @SerializedName("images", alternate = ["image"]) val images :ImagesResource?,
        @SerializedName("categories") val categories: String?,
        @SerializedName("title") val title: String,
        @SerializedName("excerpt") val excerpt: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("related_articles")val related_articles: DetailArticle?
): Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. The !! reads throw if date, slug, title
     * or any avatar key or value comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The entry count follows the presence flag. For example, a two-entry map is read as
            // 1, 2, key, value, key, value.
            val size = parcel.readInt()
            HashMap<String, String>(size).also { hashMap ->
                for (i in 0 until size) {
                    hashMap[parcel.readString()!!] = parcel.readString()!!
                }
            }
        },
        if (parcel.readInt() == 0) null else ImagesResource.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DetailArticle.CREATOR.createFromParcel(parcel)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(date)
        parcel.writeString(slug)
        parcel.writeString(author)
        // A null map writes only 0. An empty map writes 1 and then 0, so it comes back empty
        // rather than null.
        if (authorAvatar == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(authorAvatar.size)
            for (entry in authorAvatar.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        if (images == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested fields are written inline with no class name, so the reader calls
            // ImagesResource.CREATOR directly.
            images.writeToParcel(parcel, flags)
        }
        parcel.writeString(categories)
        parcel.writeString(title)
        parcel.writeString(excerpt)
        parcel.writeString(content)
        // Each related article writes its own related articles in turn, so the parcel nests as
        // deep as the JSON does.
        if(related_articles == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            related_articles.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Parcelable classes
     * expose.
     */
    companion object CREATOR : Parcelable.Creator<ArticleResponse> {
        override fun createFromParcel(parcel: Parcel): ArticleResponse {
            return ArticleResponse(parcel)
        }

        override fun newArray(size: Int): Array<ArticleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
