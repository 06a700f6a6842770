package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

/** Hears the current home's data: loaded (from the cache or the cloud), or the load's error. */
public abstract class HomeDataCallback {
    public abstract void onSuccess(HomeBean homeBean, boolean ifCache);

    public abstract void onError(String errCode, String errMsg);
}
