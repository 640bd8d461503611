// Stand-in for corbind's RatingBarChangeEvent (ru.prirozo.corbind), which can't be had under this
// package.
package ru.prirozo.corbind.widget

/** Corbind event for a RatingBar's `onRatingChanged` listener; the app reads the bar itself, so it carries nothing. */
class RatingBarChangeEvent
