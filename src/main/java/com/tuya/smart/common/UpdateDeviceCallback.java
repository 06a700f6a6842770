/*
 * Handles the device-info update during a Wi-Fi pairing run by WifiV2Controller. On success it
 * fills the controller's pair bean, notifies its listener, caches the device for the current home
 * and posts message 405. On failure it records a trace event and posts message 403 after 2000 ms.
 * Both paths stop early once the controller reports that configuration is finished.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.analysis.BleWifiStatHelper;
import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class UpdateDeviceCallback implements ITuyaDataCallback<DeviceBean> {

    public final WifiV2Controller owner;

    public UpdateDeviceCallback(WifiV2Controller owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String s, String s1) {
        // Checking this first keeps late callbacks from touching a pairing that has already
        // completed.
        if (WifiV2Controller.isConfigFinished(owner)) {
            return;
        }
        BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("update_device_failure");
        owner.handler.sendEmptyMessageDelayed(403, 2000);
    }

    @Override
    public void onSuccess(DeviceBean deviceBean) {
        if (WifiV2Controller.isConfigFinished(owner)) {
            return;
        }
        owner.pairBean.devId = deviceBean.devId;
        owner.pairBean.devName = deviceBean.name;
        String localKey = deviceBean.localKey;
        String loginKey = null;
        // The login key is the first six characters of the local key; for example, "abcdef12"
        // gives "abcdef". A shorter or null key is used as is.
        if (localKey != null && localKey.length() >= 6) {
            loginKey = localKey.substring(0, 6);
        } else {
            loginKey = localKey;
        }
        owner.pairBean.loginKey = loginKey;
        owner.listener.onDeviceUpdated(owner.pairBean.devId);
        TuyaCommonUtils.cacheHomeDevice(TuyaBleManager.INSTANCE.getHomeId(), owner.pairBean.devId);
        owner.handler.sendEmptyMessage(405);
    }
}
