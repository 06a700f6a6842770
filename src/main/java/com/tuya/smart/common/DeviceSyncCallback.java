/*
 * Captures every argument of one device sync attempt, so that a failed attempt can go back to
 * DeviceSyncOwner.retrySync with the same device, ids, retry count, categories, digest and
 * callback. Success is forwarded to the outer callback when there is one.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.DpCallbackTarget;

public class DeviceSyncCallback implements IResultCallback {

    public final DeviceSyncOwner owner;
    public final DeviceBean device;
    public final String devId;
    /**
     * Passed to retrySync exactly as received; this class never changes the count.
     */
    public final int retryCount;
    public final String category;
    public final String subCategory;
    public final DpCallbackTarget digest;
    public final IResultCallback callback;

    public DeviceSyncCallback(DeviceSyncOwner owner, DeviceBean device, String devId,
            int retryCount, String category, String subCategory,
            DpCallbackTarget digest, IResultCallback callback) {
        this.owner = owner;
        this.device = device;
        this.devId = devId;
        this.retryCount = retryCount;
        this.category = category;
        this.subCategory = subCategory;
        this.digest = digest;
        this.callback = callback;
    }

    @Override
    public void onError(String code, String error) {
        // The error code and message are not passed on; the owner gets only the original sync
        // arguments.
        owner.retrySync(device, devId, retryCount, category, subCategory, digest, callback);
    }

    @Override
    public void onSuccess() {
        // A null callback is allowed, and success is then silent.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
