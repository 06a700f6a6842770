package com.tuya.smart.device_detail;

/** The device detail's menu row views, under the names its binding looks them up by. */
public final class DeviceDetailIds {
    public static final int iv_right = R.id.iv_right;
    public static final int ll_title = R.id.ll_title;
    public static final int menu_list_sub_title = R.id.menu_list_sub_title;
    public static final int menu_list_title = R.id.menu_list_title;
    public static final int pb_progress = R.id.pb_progress;

    private DeviceDetailIds() {
    }
}
