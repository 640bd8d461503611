/*
 * Turns each optional string into a change marker. Null or empty becomes STATE_UNCHANGED and any
 * other text becomes STATE_CHANGED, emitted once per upstream value.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.FlowCollector

class ChangedStateCollector(
    private val collector: FlowCollector<EditProfileFragment.FieldState>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val currentState = if(value.isNullOrEmpty()){
            EditProfileFragment.FieldState.STATE_UNCHANGED
        }else{
            EditProfileFragment.FieldState.STATE_CHANGED
        }
        collector.emit(currentState)

    }
}
