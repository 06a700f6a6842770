package com.tuya.smart.scene.business.util

import unnamed.StatTracker

/** The scene pages' event log: each event goes to the stat service with its values. */
object SceneEventTracker {
    @JvmStatic
    fun trackEvent(eventId: String, values: Map<String, String>) {
        StatTracker.trackEvent(eventId, values)
    }
}
