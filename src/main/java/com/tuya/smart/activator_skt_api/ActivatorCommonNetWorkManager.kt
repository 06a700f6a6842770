package com.tuya.smart.activator_skt_api

/** Hands out the pairing pages' cloud requests; none is there until a part sets one. */
class ActivatorCommonNetWorkManager private constructor() {
    private var commonNetWork: AbsActivatorCommonNetWork? = null

    fun getCommonNetWork(): AbsActivatorCommonNetWork? = commonNetWork

    companion object {
        @JvmStatic
        val instance: ActivatorCommonNetWorkManager by lazy { ActivatorCommonNetWorkManager() }
    }
}
