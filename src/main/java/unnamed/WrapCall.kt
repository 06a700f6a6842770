package unnamed

import com.tuya.component.base.skt.Failure
import com.tuya.component.base.skt.Result2
import kotlin.coroutines.cancellation.CancellationException

private suspend fun <T> resultOf(call: suspend () -> T): Result2<T> = try {
    Result2.success(call())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result2.failure(Failure.create(e.javaClass.simpleName, e.message))
}

/** The call with no argument, its exceptions turned into a failed result. */
fun <T> wrapCall(call: suspend () -> T): suspend () -> Result2<T> = { resultOf(call) }

/** The call with one argument, its exceptions turned into a failed result. */
fun <A, T> wrapCallWith(call: suspend (A) -> T): suspend (A) -> Result2<T> = { argument -> resultOf { call(argument) } }
