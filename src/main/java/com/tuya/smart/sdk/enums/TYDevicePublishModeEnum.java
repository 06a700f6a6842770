package com.tuya.smart.sdk.enums;

/** How data points are sent to a device: over the LAN, over the cloud, by its channels, or either first. */
public enum TYDevicePublishModeEnum {
    TYDevicePublishModeLocal,
    TYDevicePublishModeInternet,
    TYDevicePublishModeAuto,
    TYDevicePublishModeInternetFirst,
    TYDevicePublishModeLocalFirst
}
