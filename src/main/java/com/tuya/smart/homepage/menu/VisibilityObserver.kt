package com.tuya.smart.homepage.menu

import android.view.View
import androidx.lifecycle.Observer

/** Shows the menu item's view while the item shows, and hides it otherwise. */
internal class VisibilityObserver(private val view: View) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.GONE
    }
}
