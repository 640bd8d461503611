/*
 * Immutable event with one isReqSubmitQuiz flag, false unless set at construction.
 */
package com.eldelin.looke.data.event

data class SubmitQuizEvent(
    val isReqSubmitQuiz: Boolean = false,
)
