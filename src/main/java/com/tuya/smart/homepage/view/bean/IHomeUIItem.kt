package com.tuya.smart.homepage.view.bean

/** The home page's list item: the device list's item. */
typealias IHomeUIItem = com.tuya.smart.device.list.api.bean.ui.IHomeUIItem
