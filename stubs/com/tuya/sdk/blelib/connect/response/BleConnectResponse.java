/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): the answer to a connect, with the device's GATT profile (code 0 is success). */
package com.tuya.sdk.blelib.connect.response;

public interface BleConnectResponse {
    void onResponse(int code, Object data);
}
