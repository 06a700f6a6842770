package com.tuya.smart.camera.base.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/**
 * Base of a camera base station's models: the station is a gateway whose data point functions
 * (its storage among them) go through its MQTT channel.
 */
public abstract class BaseStationModel extends BaseMqttModel {
    /** The station's data point functions. */
    protected ITuyaMqttCameraDeviceManager mMQTTGWCamera;

    public BaseStationModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        mMQTTGWCamera = mMQTTCamera;
    }

    /** The station's name, or null when the SDK doesn't know the device. */
    public String getDeviceName() {
        return mDeviceBean == null ? null : mDeviceBean.getName();
    }
}
