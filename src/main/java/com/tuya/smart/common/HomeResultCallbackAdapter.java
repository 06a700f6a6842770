/*
 * Adapts an ActionCallback result to an ITuyaHomeResultCallback: failures pass through unchanged
 * and success casts the value to HomeBean.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public class HomeResultCallbackAdapter implements ActionCallback {
    public final ITuyaHomeResultCallback callback;

    public HomeResultCallbackAdapter(GroupManager groupManager, ITuyaHomeResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if(this.callback != null) {
            this.callback.onError(errorCode, errorMsg);
        }

    }

    @Override
    public void onSuccess(Object value) {
        // A value that is not a HomeBean throws ClassCastException here, before the callback is
        // checked.
        HomeBean homeBean = (HomeBean)value;
        if(this.callback != null) {
            this.callback.onSuccess(homeBean);
        }

    }
}
