package com.tuya.smart.ipc.camera.ui;

/** The camera panel's strings under the module's short holder name. */
public final class j {
    public static final int ipc_errmsg_awaken_without_permission = R.string.ipc_errmsg_awaken_without_permission;
    public static final int ipc_errmsg_device_sleep_tip = R.string.ipc_errmsg_device_sleep_tip;
    public static final int ipc_errmsg_stream_connect = R.string.ipc_errmsg_stream_connect;
    public static final int ipc_errmsg_stream_connectfail = R.string.ipc_errmsg_stream_connectfail;
    public static final int ipc_gambal_toast_calibrating = R.string.ipc_gambal_toast_calibrating;
    public static final int ipc_gambal_toast_limit = R.string.ipc_gambal_toast_limit;
    public static final int ipc_panel_monitor_retry = R.string.ipc_panel_monitor_retry;
    public static final int ipc_panel_open_camera = R.string.ipc_panel_open_camera;
    public static final int ipc_settings_preset_save_failed = R.string.ipc_settings_preset_save_failed;
    public static final int ipc_status_awake = R.string.ipc_status_awake;
    public static final int ipc_status_stream = R.string.ipc_status_stream;
    public static final int ipc_status_stream_failed = R.string.ipc_status_stream_failed;
    public static final int save_success = R.string.save_success;
    public static final int ipc_anti_dismantling_alarm = R.string.ipc_anti_dismantling_alarm;
    public static final int ty_equipment_information = R.string.ty_equipment_information;
    public static final int ipc_motion_time_unit = R.string.ipc_motion_time_unit;
    public static final int ipc_motion_time_unit_mins = R.string.ipc_motion_time_unit_mins;
    public static final int success = R.string.success;
    public static final int fail = R.string.fail;

    private j() {
    }
}
