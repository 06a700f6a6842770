package com.tuya.smart.android.device.utils;

import android.app.Application;
import android.content.Context;

import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi;

/** The phone's Wi-Fi as the SDK's pairing asks it: the activator kit's {@link Wifi}. */
public final class WiFiUtil {
    private WiFiUtil() {
    }

    /** The name of the network the phone is on, without its quotes; "" when on none. */
    public static String getCurrentSSID(Context context) {
        Wifi wifi = Wifi.getInstance();
        wifi.init((Application) context.getApplicationContext());
        return wifi.getCurrentSsid();
    }
}
