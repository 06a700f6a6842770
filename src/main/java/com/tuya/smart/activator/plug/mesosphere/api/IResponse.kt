package com.tuya.smart.activator.plug.mesosphere.api

/** Told when the pairing page that was opened answers. */
interface IResponse {
    fun onResponse()
}
