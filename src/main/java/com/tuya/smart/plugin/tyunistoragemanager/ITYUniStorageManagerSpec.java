/*
 * Declares the storage calls in pairs. Each asynchronous call reports through callback or
 * extErrorCallback, while its Sync twin returns the TYPluginResult directly. Values are strings
 * kept under string keys.
 */
package com.tuya.smart.plugin.tyunistoragemanager;

import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.smart.plugin.tyunistoragemanager.bean.StorageCallback;
import com.tuya.smart.plugin.tyunistoragemanager.bean.StorageDataBean;
import com.tuya.smart.plugin.tyunistoragemanager.bean.StorageKeyBean;

/** The storage plugin's methods as a mini-app calls them. */
public interface ITYUniStorageManagerSpec {

    void clearStorage(ITYUniChannelCallback<TYPluginResult> callback, ITYUniChannelCallback<TYPluginResult> extErrorCallback);

    /**
     * Takes no key, unlike the other calls.
     */
    TYPluginResult clearStorageSync();

    /**
     * The result's StorageCallback carries the value kept under params.key.
     */
    void getStorage(StorageKeyBean params, ITYUniChannelCallback<TYPluginResult<StorageCallback>> callback, ITYUniChannelCallback<TYPluginResult> extErrorCallback);

    TYPluginResult getStorageSync(StorageKeyBean params);

    /**
     * The key to drop is params.key.
     */
    void removeStorage(StorageKeyBean params, ITYUniChannelCallback<TYPluginResult> callback, ITYUniChannelCallback<TYPluginResult> extErrorCallback);

    TYPluginResult removeStorageSync(StorageKeyBean params);

    /**
     * Keeps params.data under params.key.
     */
    void setStorage(StorageDataBean params, ITYUniChannelCallback<TYPluginResult> callback, ITYUniChannelCallback<TYPluginResult> extErrorCallback);

    TYPluginResult setStorageSync(StorageDataBean params);
}
