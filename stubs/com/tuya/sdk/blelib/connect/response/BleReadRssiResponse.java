/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): the answer to a signal strength read (code 0 is success). */
package com.tuya.sdk.blelib.connect.response;

public interface BleReadRssiResponse {
    void onResponse(int code, Object data);
}
