/*
 * Declares factory methods that return new device, OTA and gateway handles for a given id;
 * newOTAInstance has a second overload that also takes pv and ptvs.
 */
package com.tuya.community.android.device.api;

import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;

/**
 * The community device service of the SDK.
 */
public interface ITuyaCommunityDevice {
    ITuyaDevice newDeviceInstance(String devId);

    ITuyaOta newOTAInstance(String devId);

    ITuyaOta newOTAInstance(String pv, String devId, String ptvs);

    ITuyaGateway newGatewayInstance(String gwDevId);
}
