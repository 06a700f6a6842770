package com.tuya.smart.homepage.repo.api

import com.tuya.smart.home.sdk.api.ITuyaHomeRelationUpdateListener
import com.tuya.smart.home.sdk.api.ITuyaHomeRoomInfoChangeListener
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback

/** The homes whose device changes the device list listens to. */
interface IHomeDeviceCoreProxy {
    fun getHome(homeId: Long): IHomeDeviceCore?
}

/** One home's listeners: they hear its rooms, its devices' upgrades and the devices bound to it or taken out. */
interface IHomeDeviceCore {
    fun registerHomeDeviceRoomInfoListener(listener: ITuyaHomeRoomInfoChangeListener)

    fun registerHomeRelationUpdateListener(listener: ITuyaHomeRelationUpdateListener)

    fun registerUpgradeStatusListener(listener: ITuyaDeviceUpgradeStatusCallback)

    /** Tells the relation listeners that the home's devices changed. */
    fun notifyRelationUpdate()
}
