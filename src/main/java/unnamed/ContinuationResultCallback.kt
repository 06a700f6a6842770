/*
 * Turns an IBoolResultCallback into a coroutine result by resuming the given Continuation with a
 * TuyaResult: Success wrapping the boolean, or Failure carrying the error code and message.
 */
package unnamed

import com.tuya.safety.compliance.base.api.IBoolResultCallback
import com.tuya.safety.compliance.base.bean.TuyaResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationResultCallback(
    private val continuation: Continuation<TuyaResult<Boolean>>,
) : IBoolResultCallback {
    override fun onError(code: String?, error: String?) =
        continuation.resume(TuyaResult.Failure(code, error))

    override fun onSuccess(t: Boolean) = continuation.resume(TuyaResult.Success(t))

    companion object {
        fun create(continuation: Continuation<TuyaResult<Boolean>>): ContinuationResultCallback =
            ContinuationResultCallback(continuation)
    }
}
