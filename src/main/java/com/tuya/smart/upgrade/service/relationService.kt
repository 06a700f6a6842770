/*
 * Keeps update-tip listeners in a copy-on-write list.
 */
package com.tuya.smart.upgrade.service

import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the update tip's listeners. */
@Suppress("ClassName")
object relationService {
    private val listeners = CopyOnWriteArrayList<IUpdateTipListener>()

    fun register(listener: IUpdateTipListener) {
        // addIfAbsent stores each listener once, comparing by equals.
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: IUpdateTipListener) {
        // Removing a listener that was never registered changes nothing.
        listeners.remove(listener)
    }
}
