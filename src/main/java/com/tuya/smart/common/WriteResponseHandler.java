package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

/**
 * Reports success for a zero write response code and a failure for any other code.
 */
public class WriteResponseHandler implements BleWriteResponse {

    public final BleNotifySubscription subscription;

    public WriteResponseHandler(BleNotifySubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onResponse(int code) {
        if (subscription.callback != null && code == 0) {
            subscription.callback.onSuccess();
        } else if (subscription.callback != null) {
            subscription.callback.onFailure(String.valueOf(code), "write fail");
        }
    }
}
