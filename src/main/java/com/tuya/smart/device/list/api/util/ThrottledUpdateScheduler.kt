/*
 * Coalesces update requests so the callback runs on the given looper at most about once per delay
 * interval. requestUpdate either posts a delayed message or, while one is pending, records the
 * request time in the queue. The handler then drops covered requests, runs the callback and stamps
 * the run time. Both paths lock the queue, and updatePending decides which path a request takes.
 */
package com.tuya.smart.device.list.api.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import kotlin.collections.ArrayDeque
import kotlin.math.max
import kotlin.math.min
import unnamed.ServiceLocator

class ThrottledUpdateScheduler(
    private val looper: Looper,
    private val delayMillis: Int,
    private val tag: String,
    private val callback: ThrottleUpdate
) {
    /**
     * Per-instance message id, so messages of other senders on a shared looper are passed over.
     */
    private val messageWhat = hashCode()
    private val handler by lazy {
        Handler(
            looper,
            object : Handler.Callback {
                override fun handleMessage(msg: Message): Boolean {
                    if (msg.what != messageWhat) return false
                    synchronized(queue) {
                        val now = SystemClock.elapsedRealtime()
                        // Requests stamped at or before now are served by this run and are
                        // discarded.
                        while (queue.isNotEmpty() && queue.first() <= now) {
                            queue.removeFirst()
                        }
                        callback.update()
                        // Stamped after the callback returns, so the next wait counts from the end
                        // of the run.
                        lastRunTime = SystemClock.elapsedRealtime()
                        if (queue.isNotEmpty()) {
                            scheduleDelayedMessage()
                        } else {
                            updatePending = false
                            ServiceLocator.log("$tag: no more update request, stop looping")
                        }

                    }
                    return true
                }

            }
        )
    }
    private val queue by lazy {
        ArrayDeque<Long>()
    }
    /**
     * With -1 the elapsed time spans the whole uptime, so a first request is normally clamped to
     * no delay.
     */
    private var lastRunTime = -1L
    private var updatePending = false

    private fun scheduleDelayedMessage() {
        if (!handler.hasMessages(messageWhat)) {
            handler.sendEmptyMessageDelayed(messageWhat, delayMillis.toLong())
        }
    }

    fun requestUpdate() {
        synchronized(queue) {
            val now = SystemClock.elapsedRealtime()
            if (updatePending) {
                queue.addLast(now)
            } else {
                // For example, a 500 ms delay with the last run 200 ms ago waits 300 ms; a run
                // older than 500 ms waits 0.
                updatePending = true
                // Wait only for what is left of the interval since the last run
                val startDelay =
                    min(
                        delayMillis.toLong(),
                        max(0L, delayMillis - (now - lastRunTime))
                    )
                ServiceLocator.log("$tag: update in $startDelay ms")
                handler.sendEmptyMessageDelayed(messageWhat, startDelay)
            }
        }
    }
}
