/*
 * LocalHardwareManager wraps every send it hands to the shared service container in this class, so
 * both of its control paths log a send's outcome the same way. The constructor keeps only the
 * caller's callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Passes a local send's result on to an optional IResultCallback, logging each outcome
 * first.
 */
public class LocalControlCallback implements IResultCallback {

    /**
     * May be null, so both methods check it before forwarding and the outcome is then only logged.
     */
    public final IResultCallback callback;

    public LocalControlCallback(LocalHardwareManager localControlManager, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String code, String error) {
        L.w("TuyaHardwareManager", "local control error " + code + ":" + error);
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    @Override
    public void onSuccess() {
        L.i("TuyaHardwareManager", "local control success");
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
