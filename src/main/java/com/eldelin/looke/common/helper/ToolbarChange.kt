/*
 * Sets the status bar appearance for an activity in one of three modes chosen by the flags;
 * isTransparent takes precedence over fullscreen.
 */
package com.eldelin.looke.common.helper

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

object ToolbarChange {
    fun transparentStatusBar(activity: Activity, isTransparent: Boolean, fullscreen: Boolean) {
        if (isTransparent) {
            with(activity.window) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        } else {
            if (fullscreen) {
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            } else {
                // Dark status bar icons exist only from Android 6, so older versions keep their
                // existing flags and just drop translucency.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }
}
