/*
 * Holds one point-history entry, with every field defaulting to zero or blank.
 */
package com.eldelin.looke.data.model.historypoint

data class HistoryPoint(
    val id: Int = 0,
    val date: String = "",
    val title: String = "",
    val totalPoint: Int =0,
    val iconRes: Int = 0
)
