package com.eldelin.looke.data.model.bannermission

/**
 * One cover slide built from a BannerMission, keeping its image and its 0/1 isActive flag.
 */
data class BannerGoddess(
    val image: String,
    val isActive: Int
)
