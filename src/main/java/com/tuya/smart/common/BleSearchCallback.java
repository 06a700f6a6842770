/*
 * Callback contract for a BLE search, reporting found devices (optionally with an extra string),
 * the GATT services discovered, and connection-state changes.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;

public interface BleSearchCallback {

    void onDeviceFound(SearchDeviceBean deviceBean, String deviceAddress);

    void onServicesDiscovered(List<BleGattService> serviceList);

    void onDeviceFoundWithExtra(SearchDeviceBean deviceBean, String deviceAddress, String extra);

    void onDeviceStatus(SearchDeviceBean deviceBean, boolean isConnected);
}
