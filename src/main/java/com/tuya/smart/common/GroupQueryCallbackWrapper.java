package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/**
 * The device data manager's group request: it keeps the manager and the caller's callback for the group query
 * that its answer starts.
 */
public abstract class GroupQueryCallbackWrapper implements Business.ResultListener {
    public final DeviceDataManager dataManager;
    public final ITuyaDataCallback callback;

    public GroupQueryCallbackWrapper(DeviceDataManager dataManager, ITuyaDataCallback callback) {
        this.dataManager = dataManager;
        this.callback = callback;
    }
}
