/*
 * Converts the list of received shares from a network response into SharedUserInfoBean objects for
 * the caller's result callback. Each entry is copied by serializing it to JSON and parsing it as
 * the target type, which carries over fields whose names match, then the member id and remark name
 * are set from the source's id and received name. Failures pass on the response's error code and
 * message, and a null callback drops both outcomes.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.personal.bean.UserReceivedShareBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ReceivedShareListListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    public ReceivedShareListListener(SingletonManager singletonManager, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
        ArrayList<UserReceivedShareBean> resBean = (ArrayList<UserReceivedShareBean>) bizResult;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
        ArrayList<UserReceivedShareBean> resBean = (ArrayList<UserReceivedShareBean>) bizResult;
        if (callback != null) {
            // A new list is built so the caller receives target-type beans in the same order as
            // the response.
            List<SharedUserInfoBean> sharedUserInfoBeanList = new ArrayList<>();
            for (UserReceivedShareBean userReceivedShareBean : resBean) {
                String userInfoString = JSON.toJSONString(userReceivedShareBean);
                SharedUserInfoBean sharedUserInfoBean = JSON.parseObject(userInfoString, SharedUserInfoBean.class);
                sharedUserInfoBean.setMemeberId(userReceivedShareBean.getId());
                sharedUserInfoBean.setRemarkName(userReceivedShareBean.getReceivedName());
                sharedUserInfoBeanList.add(sharedUserInfoBean);
            }
            callback.onSuccess(sharedUserInfoBeanList);
        }
    }
}
