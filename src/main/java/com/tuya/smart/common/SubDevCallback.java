/*
 * Chains two steps for a sub-device. When the preceding command succeeds, a DeviceConfigRequest is
 * sent with the device id and the config source's block size, and its outcome is forwarded to the
 * caller's IResultCallback. A failure at either step reaches the caller as onError with its code
 * and message. A null callback is allowed and silences both outcomes.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

public class SubDevCallback implements CallbackHolder.CommandCallback {
    public final String devId;
    public final ConfigBase source;
    public final IResultCallback callback;

    public SubDevCallback(ConnectContext context, String devId, ConfigBase source, final IResultCallback callback) {
        this.devId = devId;
        this.source = source;
        this.callback = callback;


    }

    @Override
    public void onFailure(String code, String msg) {
        if(callback!=null) {
                callback.onError(code, msg);
        }
    }

    @Override
    public void onSuccess() {
        // 发送请求。
        new DeviceConfigRequest(devId, source.getBlockSize(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(callback!=null) {
                        callback.onError(code, error);
                    }
            }

            @Override
            public void onSuccess() {
                if(callback!=null) {
                        callback.onSuccess();
                    }
            }
        });
    }


}
