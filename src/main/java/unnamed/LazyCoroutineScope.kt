package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive

class LazyCoroutineScope : CoroutineScope {

    private var scope: CoroutineScope = MainScope()

    // Recreates the main scope once the previous one is no longer active.
    private fun ensureScope(): CoroutineScope {
        if (!scope.isActive) {
            scope = MainScope()
        }
        return scope
    }

    /**
     * The scope is checked on every access, so work started after a cancel runs in a new main
     * scope.
     */
    override val coroutineContext: CoroutineContext
        get() = ensureScope().coroutineContext

}
