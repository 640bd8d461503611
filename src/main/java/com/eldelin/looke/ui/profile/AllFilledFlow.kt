/*
 * Combines the latest state of every given field flow into one boolean, re-emitted whenever any
 * field emits, that is true only when no field is empty and at least one has changed.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class AllFilledFlow(private val flows: Array<Flow<EditProfileFragment.FieldState>>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Any empty field disables saving; otherwise saving needs at least one changed field
        combine(*flows) {
            val atLeastOneChanged = when {
                it.any { it == EditProfileFragment.FieldState.STATE_EMPTY } -> false
                it.any { it == EditProfileFragment.FieldState.STATE_CHANGED } -> true
                // The empty check runs first, so [CHANGED, UNCHANGED] gives true but [CHANGED,
                // EMPTY] gives false; this branch returns the same false as else.
                it.any { it == EditProfileFragment.FieldState.STATE_UNCHANGED } -> false
                else -> false
            }
            atLeastOneChanged
        }.collect(collector)
    }
}
