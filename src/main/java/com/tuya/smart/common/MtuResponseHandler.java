package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleMtuResponse;
import com.tuya.smart.android.common.utils.L;

/**
 * Receives the result of a BLE MTU request for a BleControllerV4. It sets the controller's packet
 * size from the negotiated MTU and then moves pairing forward.
 */
public class MtuResponseHandler implements BleMtuResponse {


    public final BleControllerV4 callback;

    public MtuResponseHandler(BleControllerV4 bleControllerV4) {
        this.callback = bleControllerV4;
    }

    @Override
    public void onResponse(int code, Integer value) {
        Integer configMtu = value;
        L.d("tyble_ControllerV4", "onResponse() called with: code = [" + code + "], configMtu = [" + configMtu + "]");
        callback.logTrace("onResponse() called with: code = [" + code + "], configMtu = [" + configMtu + "]");
        if (code == 0) {
            // Removes the three-byte ATT header, e.g. an MTU of 23 gives a 20-byte packet size.
            callback.blePacketSize = configMtu - 3;

            // Unconfigured devices fetch an auth key first; configured ones go straight to the
            // device info request with the stored secret key.
            if (callback.pairBean.isNoConfig()) {
                callback.activatorManager.requestAuthKey(callback.pairBean.uuid, new AuthKeyResultListener(callback));
            } else {
                callback.sendDeviceInfoRequest(callback.getSecretKey42(), null, 4);
            }
        } else {
            // Any non-zero code posts handler message 210 instead of continuing the pairing.
            callback.handler.sendEmptyMessage(210);
        }
    }
}
