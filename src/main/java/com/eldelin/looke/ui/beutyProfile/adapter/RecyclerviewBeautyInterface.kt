/*
 * A callback pair for selecting and deselecting an item id within a category.
 */
package com.eldelin.looke.ui.beutyProfile.adapter

interface RecyclerviewBeautyInterface {
    fun skinSelected(id: Int, type: String)
    fun unSelected(id: Int, type: String)
}
