/*
 * Routes BLE notify events two ways: characteristic data goes to the cache manager for parsing,
 * and the notify response code goes to a separate callback.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.smart.android.common.utils.L;

import java.util.UUID;

public class BleNotifyForwarder implements BleNotifyResponse {

    public final CommonCacheManager cacheManager;

    public final MarkerInterface5 notifyCallback;

    public BleNotifyForwarder(CommonCacheManager commonCacheManager, MarkerInterface5 markerInterface5) {
        this.cacheManager = commonCacheManager;
        this.notifyCallback = markerInterface5;
    }

    @Override
    public void onNotify(String str, UUID uuid, UUID uuid2, byte[] bArr) {
        this.cacheManager.onNotifyParse(str, uuid, uuid2, bArr);
    }

    @Override
    public void onResponse(int i) {
        // Only the code is forwarded; no other state is touched here.
        this.notifyCallback.onBleNotifyCallback(i);
    }
}
