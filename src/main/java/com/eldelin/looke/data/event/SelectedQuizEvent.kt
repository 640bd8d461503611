/*
 * Immutable event pairing a question id and totalQuiz count with SelectedQuestion entries,
 * defaulting to zero and empty.
 */
package com.eldelin.looke.data.event

import com.eldelin.looke.data.model.quiz.SelectedQuestion

data class SelectedQuizEvent(
    val questionId: Int = 0,
    val selectedQuestion: List<SelectedQuestion> = emptyList(),
    val totalQuiz: Int = 0
)
