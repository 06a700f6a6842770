package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The LiveData a view model keeps as read-only, for its own writes. */
fun <T> LiveData<T>.asMutable(): MutableLiveData<T> = this as MutableLiveData<T>

/** Sets the value made from the current one. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.update(change: (T) -> T) {
    value = change(value as T)
}
