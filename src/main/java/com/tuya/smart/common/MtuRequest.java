/*
 * Asks the shared Bluetooth client to negotiate an MTU for one device and reports the outcome to
 * an optional callback. A status of 0 counts as success and passes on the value the client
 * returned. Any other status is reported as error code 15001.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleMtuResponse;

public class MtuRequest extends CallbackHolder {
    public String devId;
    public int mtu;
    public MtuCallback callback;

    public MtuRequest(String devId, int mtu, MtuCallback callback) {
        this.devId = devId;
        this.mtu = mtu;
        this.callback = callback;
    }

    public void requestMtu() {
        // A null callback is allowed: the request still runs, and its result is dropped.
        BluetoothClientHolder3.instance.bluetoothClient.configMtu(devId, mtu, new BleMtuResponse() {
            @Override
            public void onResponse(int i, Integer data){
                if (i == 0) {
                    if (callback != null) {
                        callback.onMtuChanged(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure("15001", "request mtu fail");
                    }
                }
            }
        });
    }

    /**
     * Receives either the negotiated MTU or an error code and message. Exactly one of the two
     * methods is called per response.
     */
    public interface MtuCallback {
        void onMtuChanged(Integer mtu);

        void onFailure(String errorCode, String errorMsg);
    }
}
