package kotlinx.coroutines

/** The coroutine dispatchers under the short name the app's code calls them by: b() is the one for blocking work (IO). */
object t0 {
    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.IO
}
