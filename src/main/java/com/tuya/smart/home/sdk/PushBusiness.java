package com.tuya.smart.home.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * The cloud's push settings of a phone that the account settings do not send: the push channel's registration and
 * the state of one kind of message. No line of the tree names these APIs: the names are this build's.
 */
public class PushBusiness extends Business {

    public void registerDevice(String deviceId, String regId, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.user.push.register", "1.0");
        params.putPostData("deviceId", deviceId);
        params.putPostData("regId", regId);
        asyncRequest(params, Boolean.class, listener);
    }

    public void queryPushStatusByType(String deviceId, String type, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.user.push.type.status.get", "1.0");
        params.putPostData("deviceId", deviceId);
        params.putPostData("type", type);
        asyncRequest(params, Boolean.class, listener);
    }

    /** Turns one kind of push message for this phone on (1) or off (0). */
    public void updatePushStatusByType(String deviceId, String type, int status, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.user.push.type.status.update", "1.0");
        params.putPostData("deviceId", deviceId);
        params.putPostData("type", type);
        params.putPostData("isPushEnable", status);
        asyncRequest(params, Boolean.class, listener);
    }
}
