package com.eldelin.looke.common.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that ignores swipes: touches are neither intercepted nor handled, so pages change
 * only through setCurrentItem in code (the sign-up steps move on by the Next button).
 */
class SwipeDisabledViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false
}
