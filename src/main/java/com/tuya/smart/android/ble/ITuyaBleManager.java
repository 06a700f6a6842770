package com.tuya.smart.android.ble;

import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;

/** The SDK's BLE devices (the BLE plugin's manager). */
public interface ITuyaBleManager {
    /** Whether the device is connected over BLE now. */
    boolean isBleLocalOnline(String devId);

    /** Sends data points (a JSON object by dp id) to the device over BLE. */
    void publishDps(String devId, String dps, IResultCallback callback);
    /** Adds devices (a JSON array of device ids) to those the BLE scan looks for to link them again. */
    void addScanLinkTaskIds(String devIds);

    /** Pairs the BLE device of the uuid into the home, with the options (the pairing token); the listener hears how it went. */
    void startBleConfig(long homeId, String uuid, Map<String, Object> options, ITuyaBleConfigListener listener);

    /** Stops the pairing of the BLE device of the uuid. */
    void stopBleConfig(String uuid);

    /** Forgets the device here (its keys and connection) once the cloud has removed it. */
    void removeDeviceLocal(String devId, IResultCallback callback);

    /** Resets the device over BLE once the cloud has reset it. */
    void resetFactoryLocal(String devId, IResultCallback callback);
}
