/*
 * Adapts a network listener for a list response to a result callback. On failure it forwards the
 * response's error code and message, and on success it passes the list as received. Both are
 * skipped when no delegate was given.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class ListResultCallback implements Business.ResultListener<ArrayList> {

    public final ITuyaResultCallback delegate;

    public ListResultCallback(SceneLogHost logHost, ITuyaResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ArrayList scenesBean, String s) {
        if (delegate!=null) {
            delegate.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, ArrayList scenesBean, String s) {
        if (delegate!=null) {
            delegate.onSuccess(scenesBean);
        }
    }
}
