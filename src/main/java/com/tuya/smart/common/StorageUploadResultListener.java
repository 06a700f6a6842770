/*
 * Handles the result of an icon upload to a signed storage URL. On failure it reports code "-1"
 * and the IOException message to the icon listener's result callback. On any response it closes
 * the body and sends tuya.m.device.update, version 1.1, with the listener's devId, icon and name.
 * That result goes to a DeviceUpdateResultListener.
 */
package com.tuya.smart.common;

import android.net.Uri;

import com.tuya.sdk.device.bean.StorageSign;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class StorageUploadResultListener implements Callback {


    public final StorageSign storageSign;
    /**
     * Must be a DeviceInfoUpdater.IconUploadListener, since both callbacks cast it to that type.
     */
    public final TypedMarker callback;

    public StorageUploadResultListener(ApiRequestBusiness business, TypedMarker callback, StorageSign storageSign) {
        this.callback = callback;
        this.storageSign = storageSign;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((DeviceInfoUpdater.IconUploadListener) callback).resultCallback.onError("-1", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is closed without being read. The response status is not checked before the
        // update request is sent.
        response.close();
        Uri uri = Uri.parse(storageSign.getUrl());
        uri.getPath();
        // Once the icon is uploaded, update the device's name and icon on the server
        DeviceInfoUpdater.IconUploadListener listener = (DeviceInfoUpdater.IconUploadListener) callback;
        DeviceInfoUpdater updater = listener.updater;
        Business business = updater.business;
        String devId = updater.devId;
        String name = listener.name;
        String icon = listener.icon;
        DeviceUpdateResultListener resultListener = new DeviceUpdateResultListener(listener);
        TuyaApiParams params = new ApiParams("tuya.m.device.update", "1.1");
        params.putPostData("devId", devId);
        params.putPostData("icon", icon);
        params.putPostData("name", name);
        business.asyncRequest(params, String.class, resultListener);
    }
}
