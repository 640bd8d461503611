/*
 * Holds one HistoryReedem entry; price is text, unlike the integer totalPoint.
 */
package com.eldelin.looke.data.model.historyreedem

data class HistoryReedem(
    val id: Int = 0,
    val date: String = "",
    val title: String = "",
    val totalPoint: Int =0,
    val price: String = ""
)
