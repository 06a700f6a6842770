package com.tuya.smart.sdk.api;

/**
 * Told of what a device reports: its data points, its removal, its online state and its details.
 */
public interface IDevListener {
    /** dpStr: the JSON object of the data points that changed, by dp id. */
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
