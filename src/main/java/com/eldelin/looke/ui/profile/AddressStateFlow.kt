/*
 * Maps each address text emission to a field state by passing its string form and the saved
 * profile address to the fragment's checkStateField.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class AddressStateFlow(private val flow: Flow<CharSequence>, private val fragment: EditProfileFragment): Flow<EditProfileFragment.FieldState> {
    override suspend fun collect(collector: FlowCollector<EditProfileFragment.FieldState>) {
        flow.map {
            val value = it.toString()
            // A null saved address is compared as an empty string.
            fragment.checkStateField(value, fragment.profileResponse.address ?: "")
        }.collect(collector)
    }
}
