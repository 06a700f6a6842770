package com.tuya.smart.device.list.api.bean

import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/** What the device list shows: its rooms and its cards. */
class DeviceListData(val rooms: List<IRoomUIBean>, val list: List<HomeItemUIBean>)
