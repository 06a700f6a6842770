/*
 * Runs one device's event messages strictly one at a time. deliver queues a message and starts a
 * run only when none is in progress. consumer takes the next message, looks up a postman for it,
 * and ends the task on the postman's callback or on a timeout posted to handler, whichever comes
 * first. Either way it clears isExecuting and calls executeTask again, so the queue drains in
 * order until it is empty.
 */
package com.tuya.smart.camera.skt.impl.office

import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback
import com.tuya.smart.camera.skt.impl.PostManFactory
import java.util.concurrent.atomic.AtomicBoolean

class SyncOffice(devId: String) : BaseOffice(devId) {

    /**
     * 是否正在执行任务
     */
    @Volatile
    var isExecuting: Boolean = false

    override fun deliver(msg: EventMsg) {
        queue.offer(msg)
        // While a message is being handled, the new one just waits in the queue and is picked up
        // when the current task ends.
        if (isExecuting) {
            return
        }
        executeTask()
    }

    override fun executeTask() {
        if (queue.isEmpty()) {
            return
        }
        super.executeTask()
    }

    override fun consumer() {
        if (queue.isEmpty()) {
            return
        }
        isExecuting = true
        val message = queue.poll() as EventMsg
        //任务开始回调
        taskBegin(message)
        val postman = PostManFactory.getPostman(message)
        if (null == postman) {
            // With no postman for the message, the task ends at once with code -4003 and the next
            // message starts.
            taskEnd(message, null, -4003)
            isExecuting = false
            executeTask()
            return
        }
        // The callback and the timeout race for this flag, and the loser returns, so each message
        // ends exactly once.
        val finished = AtomicBoolean(false)
        val task = Runnable {
            //超时进入下一个循环
            if (!finished.compareAndSet(false, true)) return@Runnable
            taskEnd(message, null, -4001)
            isExecuting = false
            executeTask()
        }
        val timeout = postman.timeout()
        // A timeout of Long.MAX_VALUE posts no timer, so the task waits only for onNext.
        if (timeout != Long.MAX_VALUE) {
            handler.postDelayed(task, timeout)
        }
        postman.onHandle(message, object : HandleEventResultCallback {
            override fun onNext(code: Int, data: Any?) {
                if (!finished.compareAndSet(false, true)) return
                taskEnd(message, data, code)
                // Cancels the pending timeout so it cannot fire later against a message that is
                // already finished.
                handler.removeCallbacks(task)
                isExecuting = false
                executeTask()
            }
        })

    }


}
