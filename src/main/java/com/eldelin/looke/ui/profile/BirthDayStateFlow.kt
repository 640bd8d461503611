/*
 * Wraps a CharSequence flow so that collecting it yields FieldState values. Each collect call
 * builds a fresh BirthDayStateCollector, which reaches the fragment through this wrapper's public
 * field.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BirthDayStateFlow(
    val fragment: EditProfileFragment,
    private val upstream: Flow<CharSequence>
) : Flow<EditProfileFragment.FieldState> {
    override suspend fun collect(collector: FlowCollector<EditProfileFragment.FieldState>) {
        upstream.collect(
            BirthDayStateCollector(
                outer = this,
                collector = collector
            )
        )
    }
}
