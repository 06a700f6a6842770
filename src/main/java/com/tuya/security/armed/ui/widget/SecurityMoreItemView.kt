package com.tuya.security.armed.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A row of the security "more" page: its title (the `android:text` it is given) and a tag on its right end. */
class SecurityMoreItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val tagView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val titleView = TextView(context)
        titleView.text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            getText(0).also { recycle() }
        }
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tagView)
    }

    /** Shows the tag, or none when null. */
    fun setTagStr(tag: String?) {
        tagView.text = tag
    }
}
