/*
 * Relays the outcome of a network request for a CommunitySceneAppearance to an
 * ITuyaResultCallback. Failure passes the response's error code and message to onError; success
 * passes the parsed appearance object unchanged. A null callback makes both paths no-ops, and the
 * SceneModel argument is not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.community.android.scene.bean.CommunitySceneAppearance;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class SceneResultListener2 implements Business.ResultListener<CommunitySceneAppearance> {
    public final ITuyaResultCallback callback;

    public SceneResultListener2(SceneModel sceneModel, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, CommunitySceneAppearance result, String apiName) {
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, CommunitySceneAppearance result, String apiName) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
