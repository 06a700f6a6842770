/*
 * Adapts a sharer-info response for the caller's callback: success delivers a SharedUserInfoBean,
 * and failure delivers the response's error code and message.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.bean.SharerInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class SharerInfoResultListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    public SharerInfoResultListener(SingletonManager host, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, Object object, String apiName) {
        SharerInfoBean sharerInfo = (SharerInfoBean) object;
        ITuyaResultCallback callback = this.callback;
        // Nothing is converted when no callback was given.
        if (callback != null) {
            // A JSON round trip copies the properties whose names the two bean types share; the
            // icon and remark name are then filled from differently named properties, head pic and
            // name.
            SharedUserInfoBean userInfo = JSON.parseObject(JSON.toJSONString(sharerInfo), SharedUserInfoBean.class);
            userInfo.setIconUrl(sharerInfo.getHeadPic());
            userInfo.setRemarkName(sharerInfo.getName());
            callback.onSuccess(userInfo);
        }

    }

    @Override
    public void onFailure(BusinessResponse response, Object object, String apiName) {
        SharerInfoBean sharerInfo = (SharerInfoBean) object;
        ITuyaResultCallback callback = this.callback;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }

    }
}
