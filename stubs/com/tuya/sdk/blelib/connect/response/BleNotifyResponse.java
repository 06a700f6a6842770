/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): a subscription's answer (code 0 is success) and its notifications. */
package com.tuya.sdk.blelib.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(String mac, UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
