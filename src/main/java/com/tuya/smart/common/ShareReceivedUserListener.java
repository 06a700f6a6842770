/*
 * Adapts the server's received-share user info to the public result callback. On success the
 * response is copied into a ShareReceivedUserDetailBean by a JSON round trip, and its device list
 * is replaced with the converted share beans. On failure the server's error code and message are
 * forwarded. With a null callback both outcomes are dropped.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.personal.bean.UserReceivedShareInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class ShareReceivedUserListener implements Business.ResultListener<UserReceivedShareInfoBean> {
    public final ITuyaResultCallback callback;

    public ShareReceivedUserListener(SingletonManager singletonManager, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, UserReceivedShareInfoBean response, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, UserReceivedShareInfoBean response, String apiName) {
        if (callback != null) {
            ShareReceivedUserDetailBean shareReceivedUserDetailBean = JSON.parseObject(
                    JSON.toJSONString(response),
                    ShareReceivedUserDetailBean.class);
            // The round trip copies the matching fields; the device list is then overwritten with
            // the list built by convertShareBeans.
            shareReceivedUserDetailBean.setDevices(TuyaCommonUtils.convertShareBeans(response.getDevices()));
            callback.onSuccess(shareReceivedUserDetailBean);
        }
    }

}
