/*
 * Implements the SDK's push settings by passing each call to a cloud request object and turning
 * that object's listener outcome into the caller's callback. The phone's overall push switch goes
 * through accountSettingModel. Device registration and the per-type switches go through
 * pushBusiness. Every call except registerDevice names the phone by the id phoneId reads. Failures
 * always pass the response's error code and message to onError, and the two request objects are
 * made once per instance and shared by all its calls.
 */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.common.utils.PhoneUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaPush;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.push.PushType;

import unnamed.AccountSettingModel;

/**
 * The SDK's push settings: the phone's state through the account settings' APIs, the rest through PushBusiness.
 */
public class TuyaPushImpl implements ITuyaPush {

    private final AccountSettingModel accountSettingModel = new AccountSettingModel();
    private final PushBusiness pushBusiness = new PushBusiness();

    /**
     * Reads the id on each call from the Application the SDK holds, so the SDK must have its
     * application set before any push call that uses it.
     */
    private static String phoneId() {
        return PhoneUtil.getDeviceID(TuyaSdk.getApplication());
    }

    @Override
    public void registerDevice(String deviceId, String regId, final IResultCallback callback) {
        pushBusiness.registerDevice(deviceId, regId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                // The Boolean that registration returns is dropped; the caller learns only whether
                // the request succeeded.
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void getPushStatus(final ITuyaResultCallback<PushStatusBean> callback) {
        // Kept in a final local so the success handler puts the same id into the bean it builds.
        final String deviceId = phoneId();
        accountSettingModel.queryPushStatus(deviceId, new Business.ResultListener<com.tuyasmart.stencil.bean.push.PushStatusBean>() {
            @Override
            public void onFailure(BusinessResponse response, com.tuyasmart.stencil.bean.push.PushStatusBean result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, com.tuyasmart.stencil.bean.push.PushStatusBean result, String apiName) {
                // The settings layer's bean is copied into the SDK's own PushStatusBean, carrying
                // only the device id and the enable flag.
                PushStatusBean status = new PushStatusBean();
                status.setDeviceId(deviceId);
                // A null result still reports success, with a bean whose enable flag is null, so
                // callers must allow for a null flag.
                status.setIsPushEnable(result == null ? null : result.getIsPushEnable());
                callback.onSuccess(status);
            }
        });
    }

    @Override
    public void setPushStatus(boolean pushEnabled, ITuyaDataCallback<Boolean> callback) {
        // The switch goes to the cloud as a number: true sends 1, false sends 0.
        accountSettingModel.updatePushStatus(phoneId(), pushEnabled ? 1 : 0, listener(callback));
    }

    @Override
    public void getPushStatusByType(PushType type, ITuyaDataCallback<Boolean> callback) {
        // The type goes to the cloud as the enum constant's name.
        pushBusiness.queryPushStatusByType(phoneId(), type.name(), listener(callback));
    }

    @Override
    public void setPushStatusByType(PushType type, boolean pushEnabled, ITuyaDataCallback<Boolean> callback) {
        pushBusiness.updatePushStatusByType(phoneId(), type.name(), pushEnabled ? 1 : 0, listener(callback));
    }

    /**
     * Shared adapter for the three Boolean calls; the cloud's result, which may be null, passes to
     * onSuccess unchanged.
     */
    private static Business.ResultListener<Boolean> listener(final ITuyaDataCallback<Boolean> callback) {
        return new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                callback.onSuccess(result);
            }
        };
    }
}
