// Stand-in for corbind's RatingBar.ratingChangeEvents (ru.prirozo.corbind), which can't be had
// under this package.
package ru.prirozo.corbind.widget

import android.widget.RatingBar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.prirozo.corbind.safeOffer

/**
 * Create [Flow] of rating change events on [RatingBar]. An event is emitted first for the current rating. It replaces the bar's listener while collected and removes it afterwards.
 */
fun RatingBar.ratingChangeEvents(): Flow<RatingBarChangeEvent> = callbackFlow {
    safeOffer(RatingBarChangeEvent())
    onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, _, _ ->
        safeOffer(RatingBarChangeEvent())
    }
    awaitClose { onRatingBarChangeListener = null }
}
