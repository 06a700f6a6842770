package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/** Live data of the view models, under the short names their screens call. */
public class LiveValue<T> extends SettableLiveData<T> {

    /** The value. */
    public T a() {
        return getValue();
    }

    /** The value. */
    public T get() {
        return getValue();
    }

    /** Sets the value (now, on the main thread). */
    public void a(T value) {
        update(value);
    }

    /** Sets the value (now, on the main thread). */
    public void b(T value) {
        update(value);
    }

    /** Observes the value while the owner is active. */
    public void a(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
