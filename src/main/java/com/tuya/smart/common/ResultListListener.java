/*
 * Passes a network request's outcome to an ITuyaResultCallback: failures carry the response's
 * error code and message, and successes carry the result cast to ArrayList.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class ResultListListener implements Business.ResultListener {

    public final ITuyaResultCallback callback;

    /**
     * Only the callback is stored and the host argument is ignored; a null callback turns both
     * handlers into no-ops.
     */
    public ResultListListener(SceneLogHost host, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse busiResp, Object aData, String s) {
        ITuyaResultCallback iTuyaResultCallback = this.callback;
        if (iTuyaResultCallback != null) {
            iTuyaResultCallback.onError(busiResp.getErrorCode(), busiResp.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse busiResp, Object aData, String s) {
        ITuyaResultCallback iTuyaResultCallback = this.callback;
        if (iTuyaResultCallback != null) {
            // aData must be null or an ArrayList, or the cast throws.
            iTuyaResultCallback.onSuccess((ArrayList) aData);
        }
    }
}
