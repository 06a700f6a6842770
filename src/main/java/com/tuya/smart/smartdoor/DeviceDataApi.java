package com.tuya.smart.smartdoor;

/** The door module's layouts, under the name its record adapter reads them by. */
public final class DeviceDataApi {
    public static final int smart_open_door_record_item = R.layout.smart_open_door_record_item;

    private DeviceDataApi() {
    }
}
