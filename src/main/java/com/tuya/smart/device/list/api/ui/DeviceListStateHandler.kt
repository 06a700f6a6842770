package com.tuya.smart.device.list.api.ui

import com.tuya.smart.device.list.api.ListenerManager

/**
 * 状态管理器
 */
abstract class DeviceListStateHandler : ListenerManager<IDeviceListStateChangeListener>() {

    /**
     * 切换状态
     * @param currentState 当前状态
     * @param op 操作指令,默认 "next"
     */
    abstract fun switchState(currentState: DeviceListState, op: String = "next")

    /**
     * 状态匹配
     */
    abstract fun containsState(vararg states: DeviceListState?): Boolean

}
