/*
 * An Event over ToastData whose protected constructor passes null to Event.
 */
package mvvm.capability.toast

import unnamed.Event

@Suppress("OnReturn", "ThrowsCount")
class ToastEvent2 protected constructor() : Event<ToastData>(null)
