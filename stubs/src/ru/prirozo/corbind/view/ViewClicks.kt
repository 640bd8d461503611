// Stand-in for corbind's View.clicks (ru.prirozo.corbind), which can't be had under this package.
package ru.prirozo.corbind.view

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.prirozo.corbind.safeOffer

/**
 * Create [Flow] of clicks on [View]; it emits nothing until the first click. It replaces the
 * view's click listener while collected and removes it when collection ends.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { safeOffer(Unit) }
    awaitClose { setOnClickListener(null) }
}
