/*
 * Immutable event carrying a single isOtpFinished flag that defaults to false.
 */
package com.eldelin.looke.data.event

data class OtpEvent(
    val isOtpFinished: Boolean = false
)
