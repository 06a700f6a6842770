/*
 * Implements ITuyaWiredConfig by forwarding each call unchanged to the WiredConfigManager
 * singleton; INSTANCE holds a shared instance. The two-argument startConfig forwards no ssid, the
 * three-argument one passes it along.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.interior.hardware.ITuyaWiredConfig;

import unnamed.WiredConfigManager;

public class WiredConfigImpl implements ITuyaWiredConfig {

    public static ITuyaWiredConfig INSTANCE = new WiredConfigImpl();

    public void startConfig(Context context, String token) {
        WiredConfigManager.getInstance().startConfig(context, token);
    }

    @Override
    public void startConfig(Context context, String token, String ssid) {
        WiredConfigManager.getInstance().startConfig(context, token, ssid);
    }

    @Override
    public void stopConfig() {
        WiredConfigManager.getInstance().stopConfig();

    }
}
