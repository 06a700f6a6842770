/*
 * Callbacks for changes to the user's homes: a home's details changing, an invitation, homes added
 * or removed, lists of devices and groups shared in, and the cloud connection coming up.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * Told of changes to the user's homes.
 */
public interface ITuyaHomeChangeListener {
    void onHomeInfoChanged(long homeId);

    void onHomeInvite(long homeId, String homeName);

    void onHomeAdded(long homeId);

    void onHomeRemoved(long homeId);

    void onSharedDeviceList(List<DeviceBean> sharedDeviceList);

    void onSharedGroupList(List<GroupBean> sharedGroupList);

    void onServerConnectSuccess();
}
