package com.eldelin.looke.data.model.notification

import com.google.gson.annotations.SerializedName

/**
 * specifiedFor decides the tab and the icon, e.g. "akun" or "rewards_point".
 */
data class Notification(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("specified_for")
    val specifiedFor: String?,
    @SerializedName("is_open")
    val isOpen: Boolean,
    @SerializedName("created_at")
    val createdAt: String
)
