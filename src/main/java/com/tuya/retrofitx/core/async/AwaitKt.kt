/*
 * Suspends until an Async delivers, resuming with its result or exception, and links cancellation
 * both ways.
 */
package com.tuya.retrofitx.core.async

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T: Any> Async<T>.await(): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { this.cancel() }
    this.enqueue(object: Async.Callback<T> {
        override fun onFailure(error: Exception?) {
            // A null error still fails the caller, with a bare RuntimeException.
            continuation.resumeWithException(error ?: RuntimeException())
        }

        override fun onResult(result: T) {
            continuation.resume(result)
        }

        override fun onCanceled() {
            continuation.cancel()
        }
    })
}
