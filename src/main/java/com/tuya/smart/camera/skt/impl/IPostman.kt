package com.tuya.smart.camera.skt.impl

import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback

/**
 * Carries out one kind of camera event: how long it may take (Long.MAX_VALUE: no limit) and the
 * work, whose end goes to the callback.
 */
interface IPostman {
    fun timeout(): Long
    fun onHandle(msg: EventMsg, callback: HandleEventResultCallback)
}
