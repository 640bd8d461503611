/*
 * Gson model that maps the JSON fields id, name and slug.
 */
package com.eldelin.looke.data.model.articel

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id") val id : Int,
    @SerializedName("name") val name : String,
    @SerializedName("slug") val slug : String
)
