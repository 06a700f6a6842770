package mvvm.core.loadstate

/** Where a load stands. */
sealed class LoadStatus

class Loading : LoadStatus()

class Loaded : LoadStatus()

class Failed : LoadStatus()

/** A value being loaded: where the load stands and the last value loaded. */
class LoadState<T>(val status: LoadStatus, val data: T?) {
    fun getLoaded(): Boolean = status is Loaded

    fun success(value: T): LoadState<T> = LoadState(Loaded(), value)

    /** The load failed; the last value loaded stays. */
    fun failure(): LoadState<T> = LoadState(Failed(), data)
}

fun <T> loadStateOf(status: LoadStatus, data: T? = null): LoadState<T> = LoadState(status, data)
