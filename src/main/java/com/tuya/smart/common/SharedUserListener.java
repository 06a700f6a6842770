/*
 * Converts a server list of DevShareUserBean records into SharedUserInfoBean objects for an
 * ITuyaResultCallback. Each record is copied through a JSON round trip, which fills the fields
 * that share a name. The fields whose names differ are then set one by one. Failures pass the
 * response's error code and message to onError.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.personal.bean.DevShareUserBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.List;

public class SharedUserListener implements Business.ResultListener {
    public final ITuyaResultCallback callback;

    /**
     * The host argument is not stored; only the callback is kept.
     */
    public SharedUserListener(SingletonManager host, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object o, String s) {
        List<DevShareUserBean> userList = (ArrayList<DevShareUserBean>) o;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object o, String s) {
        List<DevShareUserBean> userList = (ArrayList<DevShareUserBean>) o;

        // When no callback is registered, the conversion is skipped entirely.
        if (callback != null) {
            List<SharedUserInfoBean> list = new ArrayList<>();
            for (DevShareUserBean shareUserBean : userList) {
                // Serialising and re-parsing copies the properties that share a name. The setters
                // below overwrite member id, icon, remark name, user name and home id from
                // differently named source fields.
                SharedUserInfoBean temp = JSON.parseObject(JSON.toJSONString(shareUserBean), SharedUserInfoBean.class);
                temp.setMemeberId(shareUserBean.getId());
                temp.setIconUrl(shareUserBean.getHeadPic());
                temp.setRemarkName(shareUserBean.getName());
                temp.setUserName(shareUserBean.getUsername());
                temp.setHomeId(shareUserBean.getGid());
                list.add(temp);
            }
            callback.onSuccess(list);
        }
    }
}
