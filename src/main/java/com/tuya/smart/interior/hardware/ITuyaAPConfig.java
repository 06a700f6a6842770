package com.tuya.smart.interior.hardware;

import android.content.Context;

/** AP pairing: the phone joins the device's own hotspot and hands it the Wi-Fi name, password and pairing token. */
public interface ITuyaAPConfig {
    void ackUpdate(String wifiMacAddress);

    void stopConfig();

    void startConfig(Context context, String ssid, String password, String token);
}
