/*
 * Maps each birthday text coming from upstream to a FieldState. It passes the text and the
 * fragment's birthDayDefault to checkStateField, then forwards the result downstream.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.FlowCollector

class BirthDayStateCollector(
    private val outer: BirthDayStateFlow,
    private val collector: FlowCollector<EditProfileFragment.FieldState>
) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        outer.fragment.run {
            val currentState = checkStateField(value.toString(), birthDayDefault)
            collector.emit(currentState)
        }

    }
}
