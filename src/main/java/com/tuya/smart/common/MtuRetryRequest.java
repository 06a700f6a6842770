/*
 * Asks the shared Bluetooth client to set the MTU for one device, retrying after a non-zero
 * response code and then reporting error 202 through the stored callback. The callback is cleared
 * after its first use, so it fires at most once per instance.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleMtuResponse;

public class MtuRetryRequest extends MainHandlerCallback {
    public int mtu;
    public String devId;
    public TypedCallback<Integer> callback;

    public MtuRetryRequest(String devId, int mtu, TypedCallback<Integer> callback) {
        this.mtu = mtu;
        this.devId = devId;
        this.callback = callback;
    }

    // Tries the MTU configuration up to two times before reporting failure.
    public final void configMtuWithRetry(final int count) {
        // Starting from count 0, attempts run for counts 0 and 1. A call with count 2 or more
        // fails at once without contacting the device.
        if (count < 2) {
            BluetoothClientHolder2.SingletonHolder.INSTANCE.client.configMtu(this.devId, this.mtu, new BleMtuResponse() {
                @Override // com.tuya.sdk.blelib.connect.response.BleMtuResponse
                public void onResponse(int code, Integer mtu) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onSuccess(mtu);
                            // Nulling the callback means any later response or retry path finds
                            // nothing to notify.
                            callback = null;
                            return;
                        }
                        return;
                    }
                    configMtuWithRetry(count + 1);
                }
            });
        } else if (this.callback != null) {
            this.callback.onError(202, "MSG_MTU_ERROR_SET");
            this.callback = null;
        }
    }
}
