/*
 * Relays the scene-permission list the cloud returns for a member to the caller's data callback,
 * or the error code and message on failure. With no callback, both outcomes are ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;
import java.util.ArrayList;
import java.util.List;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/** The scenes and whether the member may run each: handed to the caller. */
public class AuthSceneListResultListener implements Business.ResultListener<ArrayList<SceneAuthBean>> {
    public final HomeBaseModel model;
    public final ITuyaDataCallback<List<SceneAuthBean>> callback;

    public AuthSceneListResultListener(HomeBaseModel model, ITuyaDataCallback<List<SceneAuthBean>> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<SceneAuthBean> bizResult, String apiName) {
        // Only the response's code and message reach the caller; the result argument handed to
        // this method on failure is not passed on.
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneAuthBean> bizResult, String apiName) {
        if (callback != null) {
            callback.onSuccess(bizResult);
        }
    }
}
