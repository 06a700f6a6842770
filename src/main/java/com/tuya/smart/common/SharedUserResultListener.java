/*
 * Turns the result of an add-share request into a SharedUserInfoBean for the callback. On success
 * it uses the user name given at construction, the relation id as member id and the receiver name
 * as remark name. On failure it forwards the error code and message. When the callback is null,
 * neither path does anything beyond the cast.
 */
package com.tuya.smart.common;

import com.tuya.sdk.personal.bean.AddShareInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class SharedUserResultListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;
    public final String userName;

    /**
     * The SingletonManager argument is not stored.
     */
    public SharedUserResultListener(SingletonManager singletonManager, ITuyaResultCallback callback, String userName) {
        this.callback = callback;
        this.userName = userName;
    }

    @Override
    public void onFailure(BusinessResponse error, Object errorResult, String url) {
        AddShareInfoBean result = (AddShareInfoBean) errorResult;
        if (null != callback) {
            callback.onError(error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object dataResult, String url) {
        // The cast runs before the callback check. When a callback is set, a null result throws at
        // getRelationId.
        AddShareInfoBean result = (AddShareInfoBean) dataResult;
        if (null != callback) {
            SharedUserInfoBean infoBean = new SharedUserInfoBean();
            infoBean.setUserName(userName);
            infoBean.setMemeberId(result.getRelationId());
            infoBean.setRemarkName(result.getReceiverName());
            callback.onSuccess(infoBean);
        }
    }
}
