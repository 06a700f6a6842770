package com.tuya.smart.camera.skt.impl.office

import android.os.Handler
import android.os.Looper
import com.tuya.smart.camera.skt.api.msg.EventMsg
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The office of one camera that its event messages are delivered to: it queues them and hands
 * them out on the main thread, telling each message's observer when its task begins and ends.
 */
abstract class BaseOffice(val devId: String) {

    protected val queue: Queue<EventMsg> = ConcurrentLinkedQueue()

    protected val handler = Handler(Looper.getMainLooper())

    abstract fun deliver(msg: EventMsg)

    open fun executeTask() {
        handler.post { consumer() }
    }

    protected abstract fun consumer()

    protected fun taskBegin(msg: EventMsg) {
        msg.observerProxy.onTaskBegin(msg.devId, msg.event, msg.params)
    }

    protected fun taskEnd(msg: EventMsg, data: Any?, code: Int) {
        msg.observerProxy.onTaskEnd(msg.devId, msg.event, msg.params, code, data)
    }
}
