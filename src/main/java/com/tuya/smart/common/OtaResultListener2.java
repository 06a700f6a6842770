/*
 * Forwards a failed business request to the OTA listener reached through the owner's outer object,
 * as onFailure with code -1 and the server's error code and message; success only casts the
 * payload and reports nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IOtaListener;

public class OtaResultListener2 implements Business.ResultListener {
    public final PipelineMarker owner;

    public OtaResultListener2(BusinessCallbacks businessCallbacks, PipelineMarker owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object o, String s) {
        Boolean isUpgrade = (Boolean)o;
        if(owner != null) {
            String errorCode = bizResponse.getErrorCode();
            String errorMsg = bizResponse.getErrorMsg();
            // The owner must be an OtaCallbackOwner; any other PipelineMarker makes this cast
            // throw.
            IOtaListener otaListener = ((OtaCallbackOwner)this.owner).outer.listener;
            if(otaListener != null) {
                otaListener.onFailure(-1, errorCode, errorMsg);
            }
        }

    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
        Boolean isUpgrade = (Boolean)o;
    }
}
