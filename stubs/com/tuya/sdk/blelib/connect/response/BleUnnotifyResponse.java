/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): the answer to an unsubscribe (code 0 is success). */
package com.tuya.sdk.blelib.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
