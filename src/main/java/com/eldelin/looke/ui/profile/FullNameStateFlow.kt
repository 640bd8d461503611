/*
 * Maps each full-name text emission to a field state by passing its string form and the profile's
 * saved fullName to the fragment's checkStateField.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class FullNameStateFlow(private val flow: Flow<CharSequence>, private val fragment: EditProfileFragment): Flow<EditProfileFragment.FieldState> {
    override suspend fun collect(collector: FlowCollector<EditProfileFragment.FieldState>) {
        flow.map{
            val value = it.toString()
            // The saved name is read from profileResponse on each emission rather than captured
            // once.
            fragment.checkStateField(value, fragment.profileResponse.fullName)
        }.collect(collector)
    }
}
