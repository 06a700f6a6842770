/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): the answer to a characteristic read, with its bytes (code 0 is success). */
package com.tuya.sdk.blelib.connect.response;

public interface BleReadResponse {
    void onResponse(int code, Object data);
}
