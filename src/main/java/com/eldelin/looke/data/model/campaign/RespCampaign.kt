/*
 * Holds the Gson-mapped campaign response: the "rows" key carries a list of campaigns, and that
 * list or any entry in it may be null.
 */
package com.eldelin.looke.data.model.campaign

import com.google.gson.annotations.SerializedName

data class RespCampaign(
        @SerializedName("rows")
        val rows: List<Campaign?>? = null
) {
    /**
     * Every field is nullable and defaults to null, so a missing JSON key stays null, and the
     * start and end dates stay unparsed strings.
     */
    data class Campaign(
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("thumbnail")
            val thumbnail: String? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("point")
            val point: Int? = null,
            @SerializedName("campaign_start_date")
            val campaignStartDate: String? = null,
            @SerializedName("campaign_end_date")
            val campaignEndDate: String?= null
    )
}
