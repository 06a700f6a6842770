/*
 * View helpers for visibility, selection and enabled state.
 */
package com.tuya.smart.camera.uiview.extend

import android.view.View

/**
 * 设置是否可用，不可用时半透明显示
 */
fun View.enableWithGray(enable: Boolean) {
    isEnabled = enable
    // A disabled view is shown at half opacity.
    alpha = if (enable) 1.0f else 0.5f
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * False for both INVISIBLE and GONE.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.selectReverse() {
    isSelected = !isSelected
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * GONE frees the view's layout space, while visibleOrInvisible below keeps the space reserved.
 */
fun View.visibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
