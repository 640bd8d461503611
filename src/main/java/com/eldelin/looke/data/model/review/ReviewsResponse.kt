/*
 * Carries one product review as decoded by Gson from the JSON keys in the SerializedName
 * annotations, and lets it travel in an Android Parcel. writeToParcel flattens every field in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order to rebuild the
 * object. Nullable strings and the image list pass through as nulls. The optional variant is
 * guarded by an int presence flag and hands off to Variant's own parcel methods.
 */
package com.eldelin.looke.data.model.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.eldelin.looke.data.model.product.Variant

data class ReviewsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("user_app_id") val userAppId: String?,
    @SerializedName("name") val name: String,
    @SerializedName("product_variant_id") val productVariantId: Int,
    @SerializedName("star") val star: Int,
    @SerializedName("summary") val summary: String, // ✅ Required field
    @SerializedName("content") val content: String,
    @SerializedName("image_urls") val imageUrls: List<String>?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("video_caption") val videoCaption: String?,
    @SerializedName("platform") val platform: String, // ✅ Required field
    @SerializedName("skin_type") val skinType: String?,
    @SerializedName("is_recommended") val isRecommended: Boolean,
    @SerializedName("is_published") val isPublished: Boolean,
    @SerializedName("created_at") val created_at: String,
    @SerializedName("updated_at") val updated_at: String,
    @SerializedName("variant") val variant: Variant?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire format. Any field added, removed or reordered must change
     * createFromParcel in the same way, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(userId)
        out.writeString(userAppId)
        out.writeString(name)
        out.writeInt(productVariantId)
        out.writeInt(star)
        out.writeString(summary)
        out.writeString(content)
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // imageUrls keeps its null instead of becoming an empty list.
        out.writeStringList(imageUrls)
        out.writeString(videoUrl)
        out.writeString(videoCaption)
        out.writeString(platform)
        out.writeString(skinType)
        // Booleans are written as 1 or 0 and are decoded with != 0 when the parcel is read.
        out.writeInt(if (isRecommended) 1 else 0)
        out.writeInt(if (isPublished) 1 else 0)
        out.writeString(created_at)
        out.writeString(updated_at)
        // Presence flag followed by the variant's own fields
        if (variant == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            variant.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewsResponse> {
            override fun createFromParcel(parcel: Parcel): ReviewsResponse {
                val id = parcel.readInt()
                val userId = parcel.readString()
                val userAppId = parcel.readString()
                // The non-null fields use !!, so a parcel carrying null in one of these slots
                // throws instead of building an object that breaks its non-null types.
                val name = parcel.readString()!!
                val productVariantId = parcel.readInt()
                val star = parcel.readInt()
                val summary = parcel.readString()!!
                val content = parcel.readString()!!
                val imageUrls = parcel.createStringArrayList()
                val videoUrl = parcel.readString()
                val videoCaption = parcel.readString()
                val platform = parcel.readString()!!
                val skinType = parcel.readString()
                val isRecommended = parcel.readInt() != 0
                val isPublished = parcel.readInt() != 0
                val createdAt = parcel.readString()!!
                val updatedAt = parcel.readString()!!
                // A flag of 0 means the writer had no variant. A flag of 1 means the next bytes
                // belong to Variant.CREATOR, matching the branch in writeToParcel.
                val variant = if (parcel.readInt() == 0) null else Variant.CREATOR.createFromParcel(parcel)

                return ReviewsResponse(
                    id, userId, userAppId, name, productVariantId, star, summary, content,
                    imageUrls, videoUrl, videoCaption, platform, skinType, isRecommended,
                    isPublished, createdAt, updatedAt, variant
                )
            }

            override fun newArray(size: Int): Array<ReviewsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
