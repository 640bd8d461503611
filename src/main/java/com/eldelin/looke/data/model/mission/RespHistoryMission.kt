/*
 * Models a mission-history response that Gson fills from JSON: a count plus a list of mission
 * rows. Each row holds campaign dates, the users' campaign entries and one optional task for each
 * social platform. Every field maps to the JSON key in its SerializedName, so renaming a property
 * changes nothing on the wire. Only those keys decide the mapping.
 */
package com.eldelin.looke.data.model.mission

import com.google.gson.annotations.SerializedName

/**
 * The count is read on its own, and nothing here checks it against the size of rows.
 */
data class RespHistoryMission(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("rows")
    val rows: List<Row>
) {
    /**
     * Dates are kept as raw strings with no parsing, and a mission with no task for a platform
     * leaves that task null.
     */
    data class Row(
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
         * The description field is typed Any?, so Gson fills it with whatever JSON value arrives,
         * which could be a string, map, list or number. Also, userId is a String while campaignId
         * and id are Ints.
         */
        data class CampaignUser(
            @SerializedName("campaign_id")
            val campaignId: Int? = null,
            @SerializedName("created_at")
            val createdAt: String? = null,
            @SerializedName("description")
            val description: Any? = null,
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("status")
            val status: String? = null,
            @SerializedName("updated_at")
            val updatedAt: String? = null,
            @SerializedName("user_id")
            val userId: String? = null
        )

        /**
         * Each of the four task classes reads the same three keys. The key is spelled "hastag",
         * matching the JSON, and changing that spelling would leave the field null.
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
