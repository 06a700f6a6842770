/*
 * Implements ITuyaAPConfig by forwarding each call unchanged to the ApConfigController singleton.
 * The shared static INSTANCE holds no state of its own.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.interior.hardware.ITuyaAPConfig;

import unnamed.ApConfigController;

public class SigMeshAPConfig implements ITuyaAPConfig {

    public static ITuyaAPConfig INSTANCE = new SigMeshAPConfig();

    @Override
    public void ackUpdate(String wifiMacAddress) {
        ApConfigController.getInstance().ackUpdate(wifiMacAddress);
    }

    public void startConfig(String ssid, String password, String token) {
        ApConfigController.getInstance().startConfig(ssid, password, token);
    }

    @Override
    public void stopConfig() {
        ApConfigController.getInstance().stopConfig();
    }

    @Override
    public void startConfig(Context context, String ssid, String password, String token) {
        ApConfigController.getInstance().startConfig(context, ssid, password, token);
    }
}
