package com.tuya.smart.asynclib.schedulers

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's background threads, and the main thread as an executor. */
object ThreadPoolHolder {
    private val executor = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getExecutor(): Executor = executor

    @JvmStatic
    fun mainExecutor(): Executor = Executor { main.post(it) }
}
