package com.tuya.smart.camera.base.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;

/**
 * A camera model that works through the camera's data points (its MQTT channel) alone: the camera
 * model base, which holds that channel, told whether a P2P session is up.
 */
public abstract class BaseMqttModel extends BaseCameraModel {

    public BaseMqttModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    public abstract boolean isConnect();

    public abstract boolean isInitCamera();
}
