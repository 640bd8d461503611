/*
 * Pairs a quiz question's id and text with the option picked for it.
 */
package com.eldelin.looke.data.model.quiz

data class SelectedQuestion(
    var quizDetailId: Int = 0,
    var question: String = "",
    var optionSelected: RespQuiz.Detail.Option
)
