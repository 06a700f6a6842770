/*
 * Holds the settings for an access-point connection and hands itself to one of two connectors:
 * callers fill the public fields, then call a build method, which refuses a null or empty bssid.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.home.sdk.api.config.IApConnectListener;

public class ApConnectConfig {
    public String bssid;
    public String ssid;
    public String password;
    public String token;
    /**
     * -1 stays until a caller assigns a value, and the getter returns it unchanged.
     */
    public long timeout = -1;
    public Context context;
    public IApConnectListener connectListener;

    public ConnectController buildBleConnector() {
        if (TextUtils.isEmpty(bssid)) {
            throw new IllegalArgumentException("Illegal bssid");
        }
        return new ConnectController(this);
    }

    public IApConnectListener getConnectListener() {
        return connectListener;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public ApConfigUdp buildWifiConnector() {
        if (TextUtils.isEmpty(bssid)) {
            throw new IllegalArgumentException("Illegal bssid");
        }
        return new ApConfigUdp(this);
    }

    public String getBssid() {
        return bssid;
    }

    public Context getContext() {
        return context;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Returns this so the listener can be set in a chained call before a build method.
     */
    public ApConnectConfig setConnectListener(IApConnectListener listener) {
        this.connectListener = listener;
        return this;
    }

}
