/*
 * Home list states: normal, then ACC_1 and ACC_2, each paired with an updating state.
 */
package com.tuya.smart.device.list.api.ui

/**
 * 首页状态枚举
 */
enum class DeviceListState {
    /**
     * 普通状态
     */
    STATE_NORMAL,

    STATE_ACC_1,

    STATE_ACC_1_UPDATING,

    STATE_ACC_2,

    STATE_ACC_2_UPDATING;
}
