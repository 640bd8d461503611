/*
 * A click listener that forwards a click only if at least defaultInterval milliseconds, 5000 by
 * default, have passed since the last forwarded click.
 */
package com.eldelin.looke.common.helper

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval : Int = 5000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener{
    private var lastTimeClicked : Long = 0
    override fun onClick(v: View) {
        if(SystemClock.elapsedRealtime() - lastTimeClicked  < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)


    }

}
