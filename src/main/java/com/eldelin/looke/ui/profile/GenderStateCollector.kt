/*
 * Maps each gender text coming from upstream to a FieldState. It passes the text and the
 * fragment's genderDefault to checkStateField, then forwards the result downstream.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.FlowCollector

class GenderStateCollector(
    private val outer: GenderStateFlow,
    private val collector: FlowCollector<EditProfileFragment.FieldState>
) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        outer.fragment.run {
            val currentState = checkStateField(value.toString(), genderDefault)
            collector.emit(currentState)
        }

    }
}
