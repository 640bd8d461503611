/*
 * Immutable event carrying one isAddNorek flag, which defaults to false.
 */
package com.eldelin.looke.data.event

data class AddNorekEvent(
    val isAddNorek: Boolean = false
)
