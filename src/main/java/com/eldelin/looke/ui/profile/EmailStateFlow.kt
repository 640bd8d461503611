/*
 * Exposes email edits as FieldState values. Collecting subscribes to the upstream text flow with
 * an EmailStateCollector, which reaches the fragment through the public fragment field.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailStateFlow(
    val fragment: EditProfileFragment,
    private val upstream: Flow<CharSequence>
) : Flow<EditProfileFragment.FieldState> {
    override suspend fun collect(collector: FlowCollector<EditProfileFragment.FieldState>) {
        upstream.collect(
            EmailStateCollector(
                outer = this,
                collector = collector
            )
        )
    }
}
