/*
 * Holds the Gson-mapped shape of a response listing the user's missions: a count plus rows, each
 * row a campaign with per-platform task texts and the users joined to it. Parsing flows top-down
 * from RespMyMission into the nested types, and no logic runs beyond construction. Nearly every
 * field is nullable, so readers must null-check.
 */
package com.eldelin.looke.data.model.mission

import com.google.gson.annotations.SerializedName

data class RespMyMission(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("rows")
    val rows: List<Mission>
) {
    /**
     * Every field defaults to null, so a missing key or a platform with no task simply reads as
     * null.
     */
    data class Mission(
        @SerializedName("campaign_end_date")
        val campaignEndDate: String? = null,
        @SerializedName("campaign_start_date")
        val campaignStartDate: String? = null,
        @SerializedName("campaign_users")
        val campaignUsers: List<CampaignUser>? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("facebook_task")
        val facebookTask: FacebookTask? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("instagram_task")
        val instagramTask: InstagramTask? = null,
        @SerializedName("point")
        val point: Int? = null,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("thumbnail")
        val thumbnail: String? = null,
        @SerializedName("tiktok_task")
        val tiktokTask: TiktokTask? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("youtube_task")
        val youtubeTask: YoutubeTask? = null
    ) {
        /**
         * campaignId is an Int while userId is a String, so comparing them to other ids may need a
         * type conversion.
         */
        data class CampaignUser(
            @SerializedName("campaign_id")
            val campaignId: Int? = null,
            @SerializedName("created_at")
            val createdAt: String? = null,
            @SerializedName("deleted_at")
            val deletedAt: Any? = null,
            @SerializedName("description")
            val description: Any? = null,
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("sosmed")
            val sosmed: List<Sosmed>? = null,
            @SerializedName("status")
            val status: String? = null,
            @SerializedName("updated_at")
            val updatedAt: String? = null,
            @SerializedName("user_id")
            val userId: String? = null
        ) {
            /**
             * Pairs a social media id and name with the user's value for it.
             */
            data class Sosmed(
                @SerializedName("name")
                val name: String? = null,
                @SerializedName("social_media_id")
                val socialMediaId: Int? = null,
                @SerializedName("user_id")
                val userId: String? = null,
                @SerializedName("value")
                val value: String? = null
            )
        }

        /**
         * Shares its three-field shape with the other task classes; "hastag" matches the JSON key
         * exactly, so renaming the SerializedName would stop it parsing.
         */
        data class FacebookTask(
            @SerializedName("content")
            val content: String? = null,
            @SerializedName("hastag")
            val hastag: String? = null,
            @SerializedName("mention")
            val mention: String? = null
        )

        data class InstagramTask(
            @SerializedName("content")
            val content: String? = null,
            @SerializedName("hastag")
            val hastag: String? = null,
            @SerializedName("mention")
            val mention: String? = null
        )

        data class TiktokTask(
            @SerializedName("content")
            val content: String? = null,
            @SerializedName("hastag")
            val hastag: String? = null,
            @SerializedName("mention")
            val mention: String? = null
        )

        data class YoutubeTask(
            @SerializedName("content")
            val content: String? = null,
            @SerializedName("hastag")
            val hastag: String? = null,
            @SerializedName("mention")
            val mention: String? = null
        )
    }
}
