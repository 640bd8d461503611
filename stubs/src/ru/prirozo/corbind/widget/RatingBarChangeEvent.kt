// Stand-in for corbind's RatingBarChangeEvent (ru.prirozo.corbind), which can't be had under this
// package.
package ru.prirozo.corbind.widget

import android.widget.RatingBar

/** Corbind event for [RatingBar] `onRatingChanged` listener. */
data class RatingBarChangeEvent(
    val view: RatingBar,
    val rating: Float,
    val fromUser: Boolean
)
