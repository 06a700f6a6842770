package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/**
 * The device data manager's sub-device request: it keeps the manager and the caller's callback, which the plain
 * device query it may fall back to answers through.
 */
public abstract class DeviceDataRequest implements Business.ResultListener {
    public final DeviceDataManager owner;
    public final ITuyaDataCallback callback;

    public DeviceDataRequest(DeviceDataManager owner, ITuyaDataCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
