package unnamed

import com.tuya.component.base.skt.Failure
import kotlin.coroutines.cancellation.CancellationException

/** The outcome of a wrapped call: its data, or the failure it threw. */
class CallResult<T>(val data: T?, val failure: Failure?) {
    val isSuccess: Boolean
        get() = failure == null

    val isFailure: Boolean
        get() = failure != null
}

private suspend fun <T> resultOf(call: suspend () -> T): CallResult<T> = try {
    CallResult(call(), null)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    CallResult(null, Failure.create(e.javaClass.simpleName, e.message))
}

/** The call with no argument, its exceptions turned into a failed result. */
fun <T> wrapCall(call: suspend () -> T): suspend () -> CallResult<T> = { resultOf(call) }

/** The call with one argument, its exceptions turned into a failed result. */
fun <A, T> wrapCallWith(call: suspend (A) -> T): suspend (A) -> CallResult<T> = { argument -> resultOf { call(argument) } }
