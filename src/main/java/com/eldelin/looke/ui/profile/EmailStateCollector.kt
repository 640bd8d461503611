/*
 * Checks each email text from upstream against the fragment's profileResponse.email through
 * checkStateField. It emits the FieldState that check returns to the downstream collector.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.FlowCollector

class EmailStateCollector(
    private val outer: EmailStateFlow,
    private val collector: FlowCollector<EditProfileFragment.FieldState>
) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        outer.fragment.run {
            val currentState = checkStateField(value.toString(), profileResponse.email)
            collector.emit(currentState)
        }
    }
}
