package com.tuya.smart.camera.biz.impl;

import android.app.Activity;

import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2P;

/** A device's P2P session of the given SDK provider, made inside the app for its panel screen. */
public class InternalTuyaSmartCameraP2P extends TuyaSmartCameraP2P {
    public InternalTuyaSmartCameraP2P(int sdkProvider, String devId, Activity activity) {
        super(sdkProvider);
    }
}
