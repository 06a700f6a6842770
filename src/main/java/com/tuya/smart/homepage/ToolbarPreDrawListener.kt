/*
 * Caps the title's max width from the toolbar's width, measured again on every pre-draw pass.
 */
package com.tuya.smart.homepage

import android.view.View
import android.view.ViewTreeObserver
import com.tuya.smart.uibizcomponents.home.nav.TYHomeNav

/** Before each drawing, the toolbar's title keeps to the room its buttons leave. */
class ToolbarPreDrawListener(private val title: TYHomeNav, private val buttons: List<View>) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val toolbar = title.parent as? View ?: return true
        val taken = buttons.filter { it.visibility != View.GONE }.sumOf { it.width }
        // Toolbar 1080, visible buttons 200, title left 100: room 780.
        val room = toolbar.width - taken - title.left
        if (room > 0 && title.maxWidth != room) {
            title.maxWidth = room
            // Returning false cancels this draw; the next pass sees the new width and returns
            // true.
            return false
        }
        return true
    }
}
