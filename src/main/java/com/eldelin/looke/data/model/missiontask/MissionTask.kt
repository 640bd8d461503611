package com.eldelin.looke.data.model.missiontask

/**
 * One social-media task row, built in the app from the campaign detail. logoRes is a drawable
 * resource id and desc is HTML.
 */
data class MissionTask(
    val id: Int,
    val logoRes: Int,
    val title: String,
    val titleTag: String,
    val totalTask: Int,
    val desc: String,
    val isFinishTask: Boolean
)
