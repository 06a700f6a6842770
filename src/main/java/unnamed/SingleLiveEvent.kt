package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * This LiveData only calls the observable if there's an
 * explicit call to setValue().
 */
class SingleLiveEvent<T> : androidx.lifecycle.MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // The first wrapper to clear the flag delivers; with several observers only one receives
        // each value.
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    public override fun setValue(t: T?) {
        // Must precede dispatch so the wrappers see it.
        pending.set(true)
        super.setValue(t)
    }

}
