// Stand-in for corbind's TextView.textChanges (ru.prirozo.corbind), which can't be had under this
// package.
package ru.prirozo.corbind.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.prirozo.corbind.safeOffer

/**
 * Create [Flow] of text changes on [TextView]. The current text is emitted first, so a combine()
 * over several fields has a value from each at once.
 */
fun TextView.textChanges(): Flow<CharSequence> = callbackFlow {
    safeOffer(text)
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            safeOffer(s)
        }
        override fun afterTextChanged(s: Editable) = Unit
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
