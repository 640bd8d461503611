// Stand-in for corbind's RatingBar.ratingChangeEvents (ru.prirozo.corbind), which can't be had
// under this package.
package ru.prirozo.corbind.widget

import android.widget.RatingBar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.prirozo.corbind.safeOffer

/**
 * Create [Flow] of rating change events on [RatingBar]. The current rating is emitted first (with
 * fromUser = false). It replaces the bar's listener while collected and removes it afterwards.
 */
fun RatingBar.ratingChangeEvents(): Flow<RatingBarChangeEvent> = callbackFlow {
    safeOffer(RatingBarChangeEvent(this@ratingChangeEvents, rating, false))
    onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
        safeOffer(RatingBarChangeEvent(ratingBar, rating, fromUser))
    }
    awaitClose { onRatingBarChangeListener = null }
}
