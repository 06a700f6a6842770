/*
 * Keeps listeners in a copy-on-write list, so subclasses can loop over them while others add or
 * remove. Duplicates are kept.
 */
package com.tuya.smart.device.list.api

import java.util.concurrent.CopyOnWriteArrayList

/** Keeps listeners of type L. */
abstract class ListenerManager<L> {
    protected val listeners = CopyOnWriteArrayList<L>()

    fun addStateChangeListener(listener: L) {
        listeners.add(listener)
    }

    fun removeStateChangeListener(listener: L) {
        listeners.remove(listener)
    }
}
