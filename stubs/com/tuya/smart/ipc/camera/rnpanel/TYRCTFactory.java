/*
 * Stand-in for the camera panel module (the React Native camera panel, not rebuilt) as the mini-app's camera
 * settings plugin asks it: its setting manager opens a settings page by the app's router (from the screen on top),
 * and answers whether a camera may change its talkback mode from the stand-in cameras (LocalCameras): they talk in
 * one mode only, so a known camera answers false and any other device fails.
 */
package com.tuya.smart.ipc.camera.rnpanel;

import android.text.TextUtils;

import com.community.camera.LocalCameras;
import com.tuya.android.universal.base.UniContext;
import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.UniResultHelper;
import com.tuya.smart.ipc.camera.rnpanel.api.ICameraSettingManager;
import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;

import unnamed.ActivityStack;
import unnamed.Router;

public class TYRCTFactory {

    public static ICameraSettingManager createCameraSettingManager(final UniContext api) {
        return new ICameraSettingManager() {
            @Override
            public void couldChangeTalkbackMode(String devId, ITYUniChannelCallback success, ITYUniChannelCallback fail) {
                if (devId == null || LocalCameras.get(devId) == null) {
                    UniResultHelper.callFail(fail, TYUniPluginError.INCORRECT_PARAM, "camera not found");
                    return;
                }
                UniResultHelper.callSuccessWithData(success, false);
            }

            @Override
            public void gotoCameraSettingsRouter(String url, ITYUniChannelCallback success, ITYUniChannelCallback fail) {
                if (api == null || TextUtils.isEmpty(url)) {
                    UniResultHelper.callFail(fail, TextUtils.isEmpty(url) ? TYUniPluginError.LACK_OF_PARAM
                            : TYUniPluginError.CONTEXT_IS_INVALID, null);
                    return;
                }
                Router.open(ActivityStack.getTopActivity() != null ? ActivityStack.getTopActivity() : api.getContext(), url);
                UniResultHelper.callSuccess(success);
            }
        };
    }
}
