package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleWriteResponse;

/**
 * Reports success for every write response without checking the result code.
 */
public class WriteResponseHandler implements BleWriteResponse {

    public final BleNotifySubscription subscription;

    public WriteResponseHandler(BleNotifySubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onResponse(int code) {
        if (subscription.callback != null) {
            subscription.callback.onSuccess();
        }
    }
}
