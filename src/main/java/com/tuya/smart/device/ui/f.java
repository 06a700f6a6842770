package com.tuya.smart.device.ui;

/** The device list's strings under the short names its presenter reads them by. */
public final class f {
    public static final int ty_room_none_permission_title = R.string.ty_room_none_permission_title;
    public static final int ty_contact_manager = R.string.ty_contact_manager;
    public static final int cancel_tip = R.string.cancel_tip;
    public static final int ty_home_device_over_limit = R.string.ty_home_device_over_limit;
    public static final int got_it = R.string.got_it;
    public static final int load_error = R.string.load_error;
    public static final int ty_member_not_operate = R.string.ty_member_not_operate;
    public static final int ty_confirm = R.string.ty_confirm;
    public static final int sl_homepage_grid_sort = R.string.sl_homepage_grid_sort;
    public static final int sl_homepage_list_sort = R.string.sl_homepage_list_sort;
    public static final int homepage_device_management_title = R.string.homepage_device_management_title;
    public static final int auto_test_homepage_devicesort = R.string.auto_test_homepage_devicesort;
    public static final int sl_homepage_room_manager = R.string.sl_homepage_room_manager;
    public static final int auto_test_homepage_roommanage = R.string.auto_test_homepage_roommanage;

    private f() {
    }
}
