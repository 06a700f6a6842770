package com.tuya.smart.home.sdk.api.config;

/**
 * Listens to an AP pairing run: told the id of the device once it has joined the network it was handed.
 */
public interface IApConnectListener {
    void onDeviceConnect(String devId);
}
