package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** Live data a view model sets from any thread. */
public class SettableLiveData<T> extends MutableLiveData<T> {

    /** Sets the value now on the main thread, else posts it to the main thread. */
    public void update(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
