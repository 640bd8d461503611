/*
 * A product variant is decoded from JSON by Gson using the serialized names and passed between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must be edited
 * together. The nullable product and reviews are each preceded by an int flag, and the reviews
 * also carry a count.
 */
package com.eldelin.looke.data.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.eldelin.looke.data.model.review.ReviewsResponse

data class Variant(
    @SerializedName("id")
    val id: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("photo_slider_main_url")
    val photoSliderMain: String,
    @SerializedName("photo_slider_secondary_url")
    val photoSliderSecondary: String,
    @SerializedName("photo_slider_item_url")
    val photoSliderItem: String,
    @SerializedName("photo_urls")
    val photoUrls: List<String>,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("normal_price")
    val normalPrice: String,
    @SerializedName("sale_price")
    val salePrice: String?,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("is_featured")
    val isFeatured: Int,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("color_hex")
    val colorHex: String?,
    @SerializedName("product")
    val product: Product?,
    @SerializedName("published_reviews")
    val reviews: List<ReviewsResponse>?,
    @SerializedName("average_stars")
    val averageStars: Int,
    @SerializedName("reviewer_count")
    val reviewerCount: Int
) : Parcelable {

    /**
     * The photo the product lists show: the second photo URL, or the first when there is only one.
     */
    val listPhotoUrl: String?
        get() = photoUrls.getOrNull(1) ?: photoUrls.firstOrNull()

    companion object CREATOR : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel): Variant {
            // Each read matches a write in writeToParcel by position. The !! calls assume the
            // writer had non-null strings and list, so a null in any of those fields would throw
            // here.
            return Variant(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A flag of 0 means the writer had no product and wrote nothing more for it.
                    null
                } else {
                    // Product's own creator continues reading at the current parcel position,
                    // right after the flag.
                    Product.createFromParcel(parcel)
                } ,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The layout is flag, count, then items. For example, flag 1 with count 2
                    // reads two reviews, while flag 1 with count 0 gives an empty list rather than
                    // null.
                    ArrayList<ReviewsResponse>().apply {
                        repeat(parcel.readInt()) {
                            add(ReviewsResponse.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        // The slots start as nulls for the framework to fill.
        override fun newArray(size: Int): Array<Variant?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * with(parcel) lets the writes omit the receiver, and its Unit result matches the override's
     * return type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeInt(productId)
        writeString(name)
        writeString(color)
        writeString(photoSliderMain)
        writeString(photoSliderSecondary)
        writeString(photoSliderItem)
        writeStringList(photoUrls)
        writeString(sku)
        writeString(normalPrice)
        writeString(salePrice)
        writeInt(stock)
        writeString(slug)
        writeInt(isFeatured)
        writeString(tag)
        writeString(colorHex)
        // Presence flag, then the value when present
        product?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: writeInt(0)
        // Presence flag, then size and items when present
        reviews?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { review ->
                review.writeToParcel(parcel, flags)
            }
        } ?: writeInt(0)
        // These two ints follow the variable-length reviews block, so they are read correctly only
        // when the count matches the reviews written.
        writeInt(averageStars)
        writeInt(reviewerCount)
    }
}
