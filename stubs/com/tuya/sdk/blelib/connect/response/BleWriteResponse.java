/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): the answer to a characteristic write (code 0 is success). */
package com.tuya.sdk.blelib.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
