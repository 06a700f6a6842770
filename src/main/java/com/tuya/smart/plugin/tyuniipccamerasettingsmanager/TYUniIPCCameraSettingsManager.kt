/*
 * Exposes two camera settings actions to the plugin channel by passing each call's device id or
 * URL, plus the caller's success and fail callbacks, to one camera setting manager built from the
 * plugin's context. That manager is created on the first call and reused after, so both methods
 * share it; neither method returns a value, so results reach the caller only through the
 * callbacks.
 */
package com.tuya.smart.plugin.tyuniipccamerasettingsmanager

import com.tuya.android.universal.base.BaseUniPlugin
import com.tuya.android.universal.base.UniContext
import com.tuya.android.universal.base.ITYUniChannelCallback
import com.tuya.android.universal.base.TYPluginResult
import com.tuya.smart.ipc.camera.rnpanel.TYRCTFactory
import com.tuya.smart.ipc.camera.rnpanel.api.ICameraSettingManager
import com.tuya.smart.plugin.tyuniipccamerasettingsmanager.bean.DeviceParamsBean
import com.tuya.smart.plugin.tyuniipccamerasettingsmanager.bean.RouterParamsBean

class TYUniIPCCameraSettingsManager(ctx: UniContext?) : BaseUniPlugin(ctx), ITYUniIPCCameraSettingsManagerSpec {

    // Created on first use
    private val cameraSettingManager: ICameraSettingManager by lazy { TYRCTFactory.createCameraSettingManager(ctx) }

    override fun couldChangeTalkbackMode(
        params: DeviceParamsBean,
        success: ITYUniChannelCallback<TYPluginResult<*>>?,
        fail: ITYUniChannelCallback<TYPluginResult<*>>?,
    ) {
        // Only devId is read from params, and null callbacks are passed on as they are.
        cameraSettingManager.couldChangeTalkbackMode(params.devId, success, fail)
    }

    override fun gotoCameraSettingsRouter(
        params: RouterParamsBean,
        success: ITYUniChannelCallback<TYPluginResult<*>>?,
        fail: ITYUniChannelCallback<TYPluginResult<*>>?,
    ) {
        cameraSettingManager.gotoCameraSettingsRouter(params.url, success, fail)
    }
}
