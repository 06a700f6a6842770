package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/**
 * A home's Wi-Fi device groups: make one of devices, list the devices that can join one, save its devices.
 */
public interface ITuyaWifiGroup {
    void createWifiGroup(long homeId, String name, List<String> devIdList, ITuyaResultCallback<Long> callback);

    void queryWifiGroupDeviceList(long homeId, String productId, long groupId, ITuyaResultCallback<List<GroupDeviceBean>> callback);

    void saveDevicesToWifiGroup(long homeId, List<String> devIdList, long groupId, ITuyaResultCallback<Boolean> callback);
}
