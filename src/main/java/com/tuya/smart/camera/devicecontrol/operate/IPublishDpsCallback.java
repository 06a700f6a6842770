package com.tuya.smart.camera.devicecontrol.operate;

/** Whether the camera took a published data point. */
public interface IPublishDpsCallback {
    void onPublishDpsSuccess();

    void onPublishDpsFail(String code, String error);
}
