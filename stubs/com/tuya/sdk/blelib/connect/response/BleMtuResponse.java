/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): the answer to an MTU request, with the MTU granted (code 0 is success). */
package com.tuya.sdk.blelib.connect.response;

public interface BleMtuResponse {
    void onResponse(int code, Integer data);
}
