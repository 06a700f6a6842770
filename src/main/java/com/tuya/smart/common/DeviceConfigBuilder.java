/*
 * Holds the settings for a device network configuration and builds a DeviceConfig from itself
 * through createConfig. Only the listener has a chaining setter; the other fields are public and
 * are assigned directly.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.home.sdk.api.config.IConfig;
import com.tuya.smart.home.sdk.api.config.IConnectListener;

public class DeviceConfigBuilder {
    public Context context;
    public IConnectListener connectListener;
    public String token;
    public String ssid;
    public String password;
    /**
     * Starts at -1 unless a caller assigns another value.
     */
    public long timeout = -1;

    public DeviceConfigBuilder(Context context) {
        this.context = context;
    }

    /**
     * DeviceConfig receives this builder itself, so the fields should be set before this call.
     */
    public IConfig createConfig(){
        return new DeviceConfig(this);
    }

    public Context getContext() {
        return context;
    }

    public IConnectListener getConnectListener() {
        return connectListener;
    }

    public String getToken() {
        return token;
    }

    public long getTimeout() {
        return timeout;
    }

    public DeviceConfigBuilder setConnectListener(IConnectListener connectListener) {
        this.connectListener = connectListener;
        return this;
    }
}
