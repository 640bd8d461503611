/*
 * Immutable event holding seven link strings, a checked flag and a totalFilled count that the
 * caller supplies and the class never derives from the strings.
 */
package com.eldelin.looke.data.event

data class RegisterGoddessEvent(
    val whatsapp: String = "",
    val instagram: String = "",
    val facebook: String = "",
    val twitter: String = "",
    val tiktok: String = "",
    val youtube: String = "",
    val blog: String = "",
    val totalFilled: Int = 0,
    val isChecked: Boolean = false
)
