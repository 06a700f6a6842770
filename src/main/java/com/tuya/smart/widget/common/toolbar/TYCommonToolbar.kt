/*
 * Keeps a list of actions and draws them as a row of 48dp square children only when refresh is
 * called. Actions added later stay hidden until the next refresh.
 */
package com.tuya.smart.widget.common.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean

/** A page's title bar: its left actions, shown once refreshed. */
class TYCommonToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Only ever appended to, so the same bean added twice shows twice.
     */
    private val leftActions = ArrayList<ToolbarBean>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun addLeftAction(bean: ToolbarBean): TYCommonToolbar {
        leftActions.add(bean)
        return this
    }

    /** Shows the actions added. */
    fun refresh() {
        // Clears every child first, so repeated refreshes don't duplicate actions.
        removeAllViews()
        // Truncated, not rounded: density 1.33 gives 63px.
        val size = (48 * resources.displayMetrics.density).toInt()
        for (action in leftActions) {
            val view = if (action.type == ToolbarActionType.Icon) {
                ImageView(context).apply {
                    setImageResource(action.resId)
                    scaleType = ImageView.ScaleType.CENTER
                }
            } else {
                // Any type other than Icon takes resId as a string resource.
                TextView(context).apply { setText(action.resId) }
            }
            view.setOnClickListener { action.onClick() }
            addView(view, LayoutParams(size, size))
        }
    }

    fun setToolbarBackground(color: Int) {
        setBackgroundColor(color)
    }
}
