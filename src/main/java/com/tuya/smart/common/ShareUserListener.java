/*
 * Turns an add-share response into a SharedUserInfoBean: the user name comes from the request, the
 * member id from the relation id, and the remark name from the receiver name. That bean goes to
 * the callback. Failures forward the error code and message. A null callback ignores both
 * outcomes.
 */
package com.tuya.smart.common;

import com.tuya.sdk.personal.bean.AddShareInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class ShareUserListener implements Business.ResultListener<AddShareInfoBean> {


    public final ITuyaResultCallback callback;

    public final String userName;

    public ShareUserListener(SingletonManager owner, ITuyaResultCallback callback, String userName) {
        this.callback = callback;
        this.userName = userName;
    }

    @Override
    public void onSuccess(BusinessResponse response, AddShareInfoBean result, String apiName) {
        if (callback != null) {
            SharedUserInfoBean sharedUserInfoBean = new SharedUserInfoBean();
            sharedUserInfoBean.setUserName(userName);
            // result must be non-null on success, or this line throws.
            sharedUserInfoBean.setMemeberId(result.getRelationId());
            sharedUserInfoBean.setRemarkName(result.getReceiverName());
            callback.onSuccess(sharedUserInfoBean);
        }

    }

    @Override
    public void onFailure(BusinessResponse response, AddShareInfoBean result, String apiName) {
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());

        }
    }
}
