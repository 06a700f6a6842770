package androidx.lifecycle

/**
 * The lifecycle library's "run once started" under the short name the search pages call it by: the block runs when
 * the owner is at least started (at once if it is), on the main thread.
 */
object a0 {
    @JvmStatic
    suspend fun <T> c(owner: LifecycleOwner, block: () -> T): T = owner.whenStarted { block() }
}
