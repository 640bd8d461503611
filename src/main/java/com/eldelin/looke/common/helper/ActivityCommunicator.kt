/*
 * Lets callers block or restore touch input on the implementing activity.
 */
package com.eldelin.looke.common.helper

interface ActivityCommunicator {
    fun disableTouch()
    fun enableTouch()
}
