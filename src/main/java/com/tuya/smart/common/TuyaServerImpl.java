/*
 * Answers whether the server is connected by asking the device manager singleton.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaServer;

public class TuyaServerImpl implements ITuyaServer {
    public static volatile TuyaServerImpl instance;

    @Override
    public boolean isServerConnect() {
        return DeviceManager.getInstance().isServerConnected();
    }
}
