/*
 * Lays out grey oval dots centred in a horizontal row. Each setIndicators call clears the row and
 * rebuilds it, so a new count replaces the old dots instead of adding to them.
 */
package com.tuya.smart.card.banner.dpc.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/** The banner card's page indicator: a row of dots, one for each banner page. */
class BannerCardIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setIndicators(count: Int) {
        removeAllViews()
        // Converts six density-independent pixels to pixels. At a density of 2.0 a dot is 12 px
        // wide with a 6 px margin on each side, so neighbouring dots sit 12 px apart. A count of
        // zero or less leaves the row empty.
        val size = (6 * resources.displayMetrics.density).toInt()
        repeat(count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFF9E9E9E.toInt())
            }
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }
}
