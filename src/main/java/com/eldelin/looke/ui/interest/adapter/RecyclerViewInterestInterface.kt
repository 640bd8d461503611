/*
 * Callback pair reporting an interest id being chosen or cleared, with a type label.
 */
package com.eldelin.looke.ui.interest.adapter

interface RecyclerViewInterestInterface {
    fun interestSelected(id:Int,type:String)
    fun unselected(id:Int,type:String)
}
