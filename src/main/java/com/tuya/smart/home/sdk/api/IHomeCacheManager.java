package com.tuya.smart.home.sdk.api;

import java.util.List;

/** Which home holds what: the relations of the homes, devices and groups the SDK keeps. */
public interface IHomeCacheManager {
    /** The home that holds the device, or -1 when no home kept does. */
    long getHomeIdByDevId(String devId);

    /** The device is now in the group kept. */
    void addDevToGroup(long groupId, String devId);

    /** The group kept now holds these devices (their ids) and no others. */
    void updateDeviceList(long groupId, List<String> devIds);

    /** The group is now in the home kept. */
    void addGroupToHome(long homeId, long groupId);
}
