package com.tuya.smart.homepage.view.bean

/** The home page's card: the device list's card bean. */
typealias HomeItemUIBean = com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
