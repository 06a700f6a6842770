package com.tuya.smart.card_mall_data

import unnamed.StatReporter

/** Reports the mall card's taps and views: what was done, at which item, with its address. */
object MallTracker {
    fun trackViewAll(url: String?) = track("view_all", "", url)

    fun trackItemClick(position: String, url: String) = track("item_click", position, url)

    fun trackExpose(position: String, url: String) = track("item_expose", position, url)

    private fun track(action: String, position: String, url: String?) {
        StatReporter.trackEvent(hashMapOf("mallCardAction" to action, "position" to position, "url" to (url ?: "")))
    }
}
