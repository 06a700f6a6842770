/*
 * Forwards failures to the owning OtaController's listener, tagged with the request type given at
 * construction, and ignores successes. The listener is read when the failure arrives, so if it is
 * null at that moment, the failure is dropped.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IOtaListener;

public class OtaFailureListener implements BusinessCallbacks.ResultCallback {
    public final OtaController owner;
    public final int requestType;

    public OtaFailureListener(OtaController otaController, int requestType) {
        this.owner = otaController;
        this.requestType = requestType;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String code, String message) {
        IOtaListener otaListener = owner.listener;
        if (otaListener != null) {
            otaListener.onFailure(requestType, code, message);
        }
    }
}
