/*
 * Holds one campaign's details as Gson reads them from JSON, and each @SerializedName gives the
 * snake_case key that fills its property. The outer class carries the campaign's dates, times,
 * counts and status strings. It nests one task object for each of four social platforms, and every
 * task type has the same five fields. Nothing here parses or checks values: dates and times stay
 * raw strings and flags stay integers, so callers must convert them.
 */
package com.eldelin.looke.data.model.campaign

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also emits a no-argument constructor.
 * A key that is missing from the JSON, or sent as null, leaves its property null, so readers must
 * handle null for every field, including the nested task objects.
 */
data class RespCampaignDetail(
    @SerializedName("campaign_end_date")
    val campaignEndDate: String? = null,
    @SerializedName("campaign_end_time")
    val campaignEndTime: String? = null,
    @SerializedName("campaign_setting")
    val campaignSetting: Int? = null,
    @SerializedName("campaign_start_date")
    val campaignStartDate: String? = null,
    @SerializedName("campaign_start_time")
    val campaignStartTime: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("facebook_task")
    val facebookTask: FacebookTask? = null,
    @SerializedName("flag_send_product")
    val flagSendProduct: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("instagram_task")
    val instagramTask: InstagramTask? = null,
    @SerializedName("point")
    val point: Int? = null,
    @SerializedName("registration_end_date")
    val registrationEndDate: String? = null,
    @SerializedName("registration_end_time")
    val registrationEndTime: String? = null,
    @SerializedName("registration_start_date")
    val registrationStartDate: String? = null,
    @SerializedName("registration_start_time")
    val registrationStartTime: String? = null,
    @SerializedName("shipment_intructions")
    val shipmentIntructions: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("tiktok_task")
    val tiktokTask: TiktokTask? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("total_task")
    val totalTask: Int? = null,
    @SerializedName("youtube_task")
    val youtubeTask: YoutubeTask? = null,
    @SerializedName("has_joined")
    val hasJoined: Int? = null,
    @SerializedName("status_joined_campaign")
    val statusJoinedCampaign: String? = null
) {
    // Filled from the "facebook_task" object. Its keys match the other three task types one for
    // one, but it is a separate type, so a key renamed here stays unchanged in the others.
    data class FacebookTask(
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("has_submited")
        val hasSubmited: Int? = null,
        @SerializedName("hastag")
        val hastag: String? = null,
        @SerializedName("mention")
        val mention: String? = null,
        @SerializedName("counter")
        val counter: Int? = null
    )

    // Filled from the "instagram_task" object and has the same five keys as FacebookTask.
    data class InstagramTask(
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("has_submited")
        val hasSubmited: Int? = null,
        @SerializedName("hastag")
        val hastag: String? = null,
        @SerializedName("mention")
        val mention: String? = null,
        @SerializedName("counter")
        val counter: Int? = null
    )

    // Filled from the "tiktok_task" object and has the same five keys as FacebookTask.
    data class TiktokTask(
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("has_submited")
        val hasSubmited: Int? = null,
        @SerializedName("hastag")
        val hastag: String? = null,
        @SerializedName("mention")
        val mention: String? = null,
        @SerializedName("counter")
        val counter: Int? = null
    )

    // Filled from the "youtube_task" object and has the same five keys as FacebookTask.
    data class YoutubeTask(
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("has_submited")
        val hasSubmited: Int? = null,
        @SerializedName("hastag")
        val hastag: String? = null,
        @SerializedName("mention")
        val mention: String? = null,
        @SerializedName("counter")
        val counter: Int? = null
    )
}
