/*
 * Completes a home request. On success it broadcasts a HomeEvent for the returned group id with
 * the value 1. Then, if a callback is present, it stores that id and role 2 in the given HomeBean
 * and returns it. On failure it forwards the server error when a callback exists.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.HomeResponseBean;
import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import unnamed.HomeEvent;

public class HomeBindCallback implements Business.ResultListener {

    public final ITuyaHomeResultCallback callback;
    public final HomeBean home;

    public HomeBindCallback(ModelWithResources mb, ITuyaHomeResultCallback callback, HomeBean home){
        this.callback = callback;
        this.home = home;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        HomeResponseBean homeBean = (HomeResponseBean) obj;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        HomeResponseBean homeBean =  (HomeResponseBean) obj;
        long gid = homeBean.getGid();
        // The event is sent even when no callback was given, so other receivers learn of the new
        // home id either way.
        BaseEventSender.send(new HomeEvent(gid, 1));
        if (callback != null) {
            // The caller's HomeBean object is changed in place, and that same object is passed
            // back through onSuccess.
            home.setHomeId(homeBean.getGid());
            home.setRole(2);
            callback.onSuccess(home);
        }
    }

}
