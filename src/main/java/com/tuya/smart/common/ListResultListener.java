/*
 * Adapts a network listener for list responses to an ITuyaResultCallback: failure forwards the
 * response's error code and message, success forwards the list as is. Both paths do nothing
 * without a callback, and the SceneModel argument is not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class ListResultListener implements Business.ResultListener<ArrayList> {
    public final ITuyaResultCallback callback;

    public ListResultListener(SceneModel sceneModel, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, ArrayList result, String apiName) {
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, ArrayList result, String apiName) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
