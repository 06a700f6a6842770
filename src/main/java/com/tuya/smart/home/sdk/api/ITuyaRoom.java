package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;
import java.util.List;

/**
 * One room of a home: its name and icon, and the devices and groups it holds.
 */
public interface ITuyaRoom {
    void updateRoom(String name, IResultCallback callback);

    void updateIcon(File file, IResultCallback callback);

    void addDevice(String devId, IResultCallback callback);

    void addGroup(long groupId, IResultCallback callback);

    void removeDevice(String devId, IResultCallback callback);

    void removeGroup(Long groupId, IResultCallback callback);

    void sortDevInRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback callback);

    void moveDevGroupListFromRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback callback);
}
