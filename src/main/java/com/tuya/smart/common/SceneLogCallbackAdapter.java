/*
 * Adapts a network result for scene logs to an ITuyaResultCallback. Success hands the parsed
 * SceneLogResBean through, and failure hands over the response's error code and message. A null
 * callback turns both into no-ops.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneLogResBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class SceneLogCallbackAdapter implements Business.ResultListener {
    public final ITuyaResultCallback resultCallback;

    public SceneLogCallbackAdapter(SceneLogHost sceneLogHost2, ITuyaResultCallback iResultCallback) {
        this.resultCallback = iResultCallback;
    }

    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        SceneLogResBean bean = (SceneLogResBean) obj;
        ITuyaResultCallback iResultCallback = this.resultCallback;
        if (iResultCallback != null) {
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        // The cast accepts null, so a response without a parsed body reaches onSuccess as a null
        // bean.
        SceneLogResBean bean = (SceneLogResBean) obj;
        ITuyaResultCallback iResultCallback = this.resultCallback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess(bean);
        }
    }
}
