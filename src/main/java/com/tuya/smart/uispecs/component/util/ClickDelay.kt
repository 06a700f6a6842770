package com.tuya.smart.uispecs.component.util

import android.view.View

/** Listens for taps on the view, quick repeated taps taken as one (ClickThrottle). */
fun View.clickDelay(block: (View) -> Unit) = ClickThrottle.setOnClickListener(this) { block(it) }
