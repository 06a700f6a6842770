package com.tuya.smart.smartdoor;

/** The door module's view ids, under the name its record adapter reads them by. */
public final class ViewIds {
    public static final int tv_door_name = R.id.tv_door_name;
    public static final int tv_door_open_time = R.id.tv_door_open_time;
    public static final int tv_door_status = R.id.tv_door_status;

    private ViewIds() {
    }
}
