/*
 * A ViewPager whose height is the measured height of its tallest child, so it can wrap its pages
 * instead of filling its parent.
 */
package com.eldelin.looke.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Measures every child unconstrained and uses the tallest one as the exact height
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpecReceived: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpecReceived
        var height = 0

        // This first pass measures the pager with the spec it received. The final size comes from
        // the second call at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        Log.e("hight","tinggi "+height.toString())

        // The guard makes sure getChildAt(0) exists before the do-while body runs for the first
        // time. With no children the height stays 0, and the pager is measured at an exact height
        // of 0.
        if (childCount > 0) {
            var h = 0
            val count = childCount
            var i = 0

            do {
                val child: View = getChildAt(i)
                child.measure(
                    widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                h = child.measuredHeight

                // Keeps the running maximum. For child heights of 120 and 300 the result is 300,
                // which becomes an EXACTLY spec of 300.
                if (h > height) {
                    height = h
                }

                ++i
            } while (i < count)
        }
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            height, View.MeasureSpec.EXACTLY
        )

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private var mCurrentPagePosition = 0
}
