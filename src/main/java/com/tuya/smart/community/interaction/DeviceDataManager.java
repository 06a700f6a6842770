package com.tuya.smart.community.interaction;

/**
 * The neighbour module's view ids under the names its post list reads them by.
 */
public final class DeviceDataManager {
    public static final int car_info_list = R.id.car_info_list;
    public static final int ll_blank_info = R.id.ll_blank_info;
    public static final int tv_empty = R.id.tv_empty;
    public static final int swipe_layout = R.id.swipe_layout;

    private DeviceDataManager() {
    }
}
