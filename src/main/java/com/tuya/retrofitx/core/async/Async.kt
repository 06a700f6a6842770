package com.tuya.retrofitx.core.async

/** A request that runs in the background and tells its callback how it ended. */
interface Async<T> {
    fun enqueue(callback: Callback<T>)

    fun cancel()

    interface Callback<T> {
        fun onResult(result: T)

        fun onFailure(error: Exception?)

        fun onCanceled()
    }
}
