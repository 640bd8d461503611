/*
 * Produces Any? rather than FieldState because its collector emits either Unit or STATE_EMPTY.
 * Collecting subscribes upstream through a new PhoneStateCollector bound to this wrapper.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneStateFlow(
    val fragment: EditProfileFragment,
    private val upstream: Flow<CharSequence>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            PhoneStateCollector(
                outer = this,
                collector = collector
            )
        )
    }
}
