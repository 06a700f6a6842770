/*
 * Keeps either a Failure or success data in one untyped field, telling them apart only by a
 * Failure type check.
 */
package com.tuya.component.base.skt

class Result2<T>(private val call: Any? = null) {

    companion object {

        fun <T> failure(failure: Failure): Result2<T> {
            return Result2(failure)
        }

        /**
         * If data is itself a Failure, this result reads as a failure.
         */
        fun <T> success(data: T): Result2<T> {
            return Result2(data)
        }
    }

    val failure: Failure?
        get() = call.takeIf { it is Failure } as? Failure

    val isFailure: Boolean
        get() = call is Failure


    val isSuccess: Boolean
        get() = call !is Failure

    @Suppress("UNCHECKED_CAST")
    fun getData(): T? {
        // Yields null on failure, so null data and failure look alike here; check isFailure first.
        return call.takeUnless { it is Failure } as T?
    }
}
