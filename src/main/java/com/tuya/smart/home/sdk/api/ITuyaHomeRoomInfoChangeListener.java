package com.tuya.smart.home.sdk.api;

/**
 * Told when a home's rooms change, or the room a device or group is in.
 */
public interface ITuyaHomeRoomInfoChangeListener {
    void onDeviceRoomInfoUpdate(String devId);

    void onGroupRoomInfoUpdate(Long groupId);

    void onRoomAdd(String homeId, Long roomId);

    void onRoomDelete(String homeId, Long roomId);
}
