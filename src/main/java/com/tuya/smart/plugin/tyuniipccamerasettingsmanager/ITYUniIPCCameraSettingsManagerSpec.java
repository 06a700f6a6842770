/*
 * Declares the two calls a mini-app makes on the camera settings plugin; each takes a bean of its
 * arguments and answers through its success or fail callback.
 */
package com.tuya.smart.plugin.tyuniipccamerasettingsmanager;

import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.smart.plugin.tyuniipccamerasettingsmanager.bean.DeviceParamsBean;
import com.tuya.smart.plugin.tyuniipccamerasettingsmanager.bean.RouterParamsBean;

public interface ITYUniIPCCameraSettingsManagerSpec {

    /**
     * The camera is the one named by params.devId.
     */
    void couldChangeTalkbackMode(DeviceParamsBean params, ITYUniChannelCallback<TYPluginResult<?>> success, ITYUniChannelCallback<TYPluginResult<?>> fail);

    /**
     * The page to open is given by params.url.
     */
    void gotoCameraSettingsRouter(RouterParamsBean params, ITYUniChannelCallback<TYPluginResult<?>> success, ITYUniChannelCallback<TYPluginResult<?>> fail);
}
