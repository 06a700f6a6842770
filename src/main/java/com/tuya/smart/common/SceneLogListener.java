/*
 * Forwards a scene log response to a result callback: on success the SceneLogResBean is passed
 * through unchanged, on failure the response's error code and message are passed on. The request
 * argument is not stored, and a null callback makes both outcomes no-ops.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneLogResBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class SceneLogListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    public SceneLogListener(BusinessRequest2 businessRequest2, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
        SceneLogResBean resBean = (SceneLogResBean) bizResult;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
        SceneLogResBean resBean = (SceneLogResBean) bizResult;
        if (callback != null) {
            callback.onSuccess(resBean);
        }
    }
}
