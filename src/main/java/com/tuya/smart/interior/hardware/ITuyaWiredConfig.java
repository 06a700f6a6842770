package com.tuya.smart.interior.hardware;

import android.content.Context;

/** Wired pairing: the phone broadcasts the pairing token on the local network for wired gateways to hear. */
public interface ITuyaWiredConfig {
    void startConfig(Context context, String token, String ssid);

    void stopConfig();
}
