package kotlinx.coroutines

/** The coroutine scopes under the short name the app's code calls them by: b() is a scope on the main thread. */
object g0 {
    @JvmStatic
    fun b(): CoroutineScope = MainScope()
}
