/*
 * Pairs a section title with the skin options listed under it.
 */
package com.eldelin.looke.data.model.profile

data class BeautyList(val title:String, val skinResponse: List<SkinResponse>)
