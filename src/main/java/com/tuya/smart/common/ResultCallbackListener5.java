/*
 * Adapts a Business request result to an ITuyaResultCallback. On success, the returned ArrayList
 * is converted by SceneLogHost.convertList before being handed on. On failure, the response's
 * error code and message are passed through. The SceneLogHost argument is not kept, and a null
 * callback drops both outcomes.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class ResultCallbackListener5 implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    public ResultCallbackListener5(SceneLogHost sceneLogHost, ITuyaResultCallback iTuyaResultCallback) {
        this.callback = iTuyaResultCallback;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        ArrayList arrayList = (ArrayList) obj;
        ITuyaResultCallback iTuyaResultCallback = this.callback;
        if (iTuyaResultCallback != null) {
            iTuyaResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        ArrayList arrayList = (ArrayList) obj;
        ITuyaResultCallback iTuyaResultCallback = this.callback;
        if (iTuyaResultCallback != null) {
            // convertList is called statically, so no host instance is needed.
            iTuyaResultCallback.onSuccess(SceneLogHost.convertList(arrayList));
        }
    }
}
