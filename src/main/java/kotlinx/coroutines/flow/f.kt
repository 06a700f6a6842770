package kotlinx.coroutines.flow

import kotlin.coroutines.CoroutineContext

/** Flow operators under the short name the app's code calls them by: q is flowOn. */
object f {
    @JvmStatic
    fun <T> q(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}
