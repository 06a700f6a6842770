/*
 * Forwards every lifecycle event, unchanged and with the same owner, to each observer in its list,
 * walking the list from last to first.
 */
package mvvm.capability.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

 class CompositeLifecycleObserver(vararg observers: LifecycleEventObserver) : LifecycleEventObserver {
    private var observers: List<LifecycleEventObserver> = observers.toList()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        observers.asReversed().forEach { observer ->
            observer.onStateChanged(source, event)
        }
    }
}
