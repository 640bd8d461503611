package com.eldelin.looke.data.model.quiz

import com.google.gson.annotations.SerializedName

/**
 * The questionnaire. description is HTML; each option is either "text" or "image", and for an
 * image option label holds the image URL.
 */
data class RespQuiz(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("details")
    val details: List<Detail>? = null
) {
    data class Detail(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("question")
        val question: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("options")
        val options: List<Option>? = null
    ) {
        data class Option(
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("label")
            val label: String? = null,
            @SerializedName("is_correct")
            val isCorrect: Boolean? = null
        )
    }
}
