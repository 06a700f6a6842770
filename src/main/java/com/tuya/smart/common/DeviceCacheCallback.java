/*
 * Receives the device that the cache fetch returns and hands it to the search presenter's
 * onDeviceOnline, which reports it as paired and online.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A paired device fetched into the cache: the search reports it online; a failed fetch is only logged.
 */
public class DeviceCacheCallback implements ITuyaDataCallback<DeviceBean> {
    public final MultiEzConfigPresenter presenter;
    public final ITuyaDeviceDataCacheManager cacheManager;

    public DeviceCacheCallback(MultiEzConfigPresenter presenter, ITuyaDeviceDataCacheManager cacheManager) {
        this.presenter = presenter;
        this.cacheManager = cacheManager;
    }

    @Override
    public void onSuccess(DeviceBean result) {
        presenter.onDeviceOnline(result);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // The presenter is not told of this failure, so this callback never reports that device as
        // online.
        L.e("MultiEZSearchNew", "get device failure: " + errorCode + " " + errorMessage);
    }
}
