package com.tuya.smart.smartdoor;

/** The door module's strings, under the name its record adapter reads them by. */
public final class DeviceDataManager {
    public static final int ty_community_open_record_enter = R.string.ty_community_open_record_enter;
    public static final int ty_community_open_record_leave = R.string.ty_community_open_record_leave;
    public static final int ty_community_open_record_failure = R.string.ty_community_open_record_failure;

    private DeviceDataManager() {
    }
}
