/*
 * Immutable event that names a requested fragment through its reqFragment string.
 */
package com.eldelin.looke.data.event

data class UpdateRegisFragEvent(
    val reqFragment: String = ""
)
