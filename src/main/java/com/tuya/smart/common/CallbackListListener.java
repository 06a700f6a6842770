/*
 * Passes the list result of a network call straight to an ITuyaResultCallback, or the response's
 * error code and message on failure.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class CallbackListListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    /**
     * Only the callback is kept; a null callback turns both outcomes into no-ops.
     */
    public CallbackListListener(SceneLogHost host, ITuyaResultCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        ArrayList result = (ArrayList) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        ArrayList result = (ArrayList) o;
        if (callback != null) {
            // The same list reference is handed over, so an empty or null list reaches the caller
            // unchanged.
            callback.onSuccess(result);
        }
    }
}
