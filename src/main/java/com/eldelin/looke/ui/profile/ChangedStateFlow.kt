/*
 * Adapts a flow of optional strings into a FieldState flow. Nothing runs until collect is called,
 * which passes every upstream value to a new ChangedStateCollector.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangedStateFlow(
    private val upstream: Flow<String?>
) : Flow<EditProfileFragment.FieldState> {
    override suspend fun collect(collector: FlowCollector<EditProfileFragment.FieldState>) {
        upstream.collect(
            ChangedStateCollector(
                collector = collector
            )
        )
    }
}
