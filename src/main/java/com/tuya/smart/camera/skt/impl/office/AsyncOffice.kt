package com.tuya.smart.camera.skt.impl.office

import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback
import com.tuya.smart.camera.skt.impl.PostManFactory

/**
 * The office of a camera's asynchronous events: each message is handled as it comes, without
 * waiting for the ones before it; one with no postman ends with -4003, one past its time with -4001.
 */
class AsyncOffice(devId: String) : BaseOffice(devId) {

    override fun deliver(msg: EventMsg) {
        queue.offer(msg)
        executeTask()
    }

    override fun consumer() {
        val message = queue.poll() ?: return
        taskBegin(message)
        val postman = PostManFactory.getPostman(message)
        if (null == postman) {
            taskEnd(message, null, -4003)
            return
        }
        var ended = false
        val task = Runnable {
            ended = true
            taskEnd(message, null, -4001)
        }
        val timeout = postman.timeout()
        if (timeout != Long.MAX_VALUE) {
            handler.postDelayed(task, timeout)
        }
        postman.onHandle(message, object : HandleEventResultCallback {
            override fun onNext(code: Int, data: Any?) {
                handler.removeCallbacks(task)
                if (!ended) {
                    ended = true
                    taskEnd(message, data, code)
                }
            }
        })
    }
}
