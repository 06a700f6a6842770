/*
 * Stand-in for the camera panel module's setting manager (the React Native camera panel, not rebuilt): see
 * TYRCTFactory.
 */
package com.tuya.smart.ipc.camera.rnpanel.api;

import com.tuya.android.universal.base.ITYUniChannelCallback;

public interface ICameraSettingManager {

    void couldChangeTalkbackMode(String devId, ITYUniChannelCallback success, ITYUniChannelCallback fail);

    void gotoCameraSettingsRouter(String url, ITYUniChannelCallback success, ITYUniChannelCallback fail);
}
