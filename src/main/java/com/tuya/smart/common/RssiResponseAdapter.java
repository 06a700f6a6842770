/*
 * Passes a BLE RSSI read on to a BleRssiListener, treating code 0 as success and handing over the
 * RSSI value. The DeviceConnector argument is not kept.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.smart.android.ble.api.BleRssiListener;

public class RssiResponseAdapter implements BleReadRssiResponse {
    public final BleRssiListener listener;

    public RssiResponseAdapter(DeviceConnector absProtocolDelegate, BleRssiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(int code, Object data) {
        // The cast requires data to be an Integer or null.
        Integer rssi = (Integer) data;
        BleRssiListener listener = this.listener;
        if (listener != null) {
            listener.onResult(code == 0, rssi);
        }
    }
}
