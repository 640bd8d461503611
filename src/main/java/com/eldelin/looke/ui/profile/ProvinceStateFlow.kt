/*
 * Maps each selected province spinner position to a field state: unchanged only when it equals the
 * fragment's spinnerProvincePreviousPos and neither is -1, otherwise changed.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ProvinceStateFlow(private val flow: Flow<Int>, private val fragment: EditProfileFragment): Flow<EditProfileFragment.FieldState> {
    override suspend fun collect(collector: FlowCollector<EditProfileFragment.FieldState>) {
        flow.map {
            // A -1 on either side counts as changed. With previous 0, position 0 gives unchanged
            // and position 2 gives changed.
            when {
                (it != -1 && fragment.spinnerProvincePreviousPos != -1 && it == fragment.spinnerProvincePreviousPos) -> EditProfileFragment.FieldState.STATE_UNCHANGED
                else -> EditProfileFragment.FieldState.STATE_CHANGED
            }
        }.collect(collector)
    }
}
