package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** [toMutable] under the name the face registration's view model calls. */
fun <T> LiveData<T>.asMutable(): MutableLiveData<T> = toMutable()

/** Sets the value made from the current one. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.update(change: (T) -> T) {
    value = change(value as T)
}
