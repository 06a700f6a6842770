/*
 * Turns a sent-share response into a ShareSentUserDetailBean for the caller's result callback. The
 * source bean is serialized to JSON and parsed as the target type to copy fields with matching
 * names, then its device list is set separately from convertShareBeans applied to the source
 * devices. Failures pass on the response's error code and message, and a null callback makes both
 * outcomes no-ops.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.personal.bean.UserShareInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class ShareSentUserListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    public ShareSentUserListener(SingletonManager singletonManager, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
        UserShareInfoBean resBean = (UserShareInfoBean) bizResult;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
        UserShareInfoBean resBean = (UserShareInfoBean) bizResult;
        if(callback != null){
            String userInfoString = JSON.toJSONString(resBean);
            ShareSentUserDetailBean sharedUserInfoBean =  JSON.parseObject(userInfoString,ShareSentUserDetailBean.class);
            // Set after parsing, so the converted list replaces whatever the JSON copy placed in
            // devices.
            sharedUserInfoBean.setDevices(TuyaCommonUtils.convertShareBeans(resBean.getDevices()));
            callback.onSuccess(sharedUserInfoBean);
        }
    }
}
