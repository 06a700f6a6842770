/*
 * Push settings. registerDevice hands the phone's push registration id to the cloud, and the
 * status calls read or set push as a whole or for one push type.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.push.PushType;

/**
 * The SDK's push settings of the signed-in user on this phone.
 */
public interface ITuyaPush {

    void registerDevice(String deviceId, String regId, IResultCallback callback);

    void getPushStatus(ITuyaResultCallback<PushStatusBean> callback);

    void setPushStatus(boolean pushEnabled, ITuyaDataCallback<Boolean> callback);

    /**
     * The switch for one type, apart from the overall one.
     */
    void getPushStatusByType(PushType type, ITuyaDataCallback<Boolean> callback);

    void setPushStatusByType(PushType type, boolean pushEnabled, ITuyaDataCallback<Boolean> callback);
}
