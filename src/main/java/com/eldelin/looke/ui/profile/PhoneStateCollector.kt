/*
 * Validates phone text by length. At eleven or more characters it stores the text in the
 * fragment's currentPhoneNumber and emits Unit. Otherwise it sets an error on the ed_no_tlp field
 * and emits STATE_EMPTY.
 */
package com.eldelin.looke.ui.profile

import androidx.appcompat.widget.AppCompatEditText
import com.eldelin.looke.R
import kotlinx.coroutines.flow.FlowCollector

class PhoneStateCollector(
    private val outer: PhoneStateFlow,
    private val collector: FlowCollector<Any?>
) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        // A ten-character entry takes the error branch, while eleven characters pass.
        if (value.length >= 11) {
            outer.fragment.run {
                // The check result is not used; a valid number emits Unit
                checkStateField(value.toString(), profileResponse.phone ?: "")
                currentPhoneNumber = value.toString()
                collector.emit(Unit)
            }
        }else{
            outer.fragment.run {
                view!!.findViewById<AppCompatEditText>(R.id.ed_no_tlp).error = "Minimal 11 angka"
                collector.emit(EditProfileFragment.FieldState.STATE_EMPTY)
            }
        }
    }
}
