package com.tuya.community.visualspeak.ui;

/** The intercom screens' texts, under the names their code reads them by. */
public final class StringRes {
    public static final int ty_community_central_device_offline = R.string.ty_community_central_device_offline;
    public static final int ty_community_central_empty = R.string.ty_community_central_empty;
    public static final int ty_community_central_machine_call = R.string.ty_community_central_machine_call;
    public static final int ty_community_visual_speak_config_error = R.string.ty_community_visual_speak_config_error;

    public static final int cancel_tip = R.string.cancel_tip;
    public static final int ipc_album_settings = R.string.ipc_album_settings;
    public static final int ipc_errmsg_device_unavailable = R.string.ipc_errmsg_device_unavailable;
    public static final int ipc_errmsg_stream_connect = R.string.ipc_errmsg_stream_connect;
    public static final int ipc_status_stream = R.string.ipc_status_stream;
    public static final int ipc_status_stream_failed = R.string.ipc_status_stream_failed;
    public static final int ipc_video_apply_for_intercom = R.string.ipc_video_apply_for_intercom;
    public static final int ipc_video_call_hang_off = R.string.ipc_video_call_hang_off;
    public static final int ipc_video_call_intercom_failed = R.string.ipc_video_call_intercom_failed;
    public static final int ipc_video_call_retry = R.string.ipc_video_call_retry;
    public static final int ipc_video_empty_video = R.string.ipc_video_empty_video;
    public static final int ipc_video_not_available = R.string.ipc_video_not_available;
    public static final int ipc_video_open_door_failure = R.string.ipc_video_open_door_failure;
    public static final int ipc_video_open_door_success = R.string.ipc_video_open_door_success;
    public static final int loading = R.string.loading;
    public static final int ty_community_mute_opened = R.string.ty_community_mute_opened;
    public static final int ty_community_visual_call_time = R.string.ty_community_visual_call_time;
    public static final int ty_community_visual_load_fail = R.string.ty_community_visual_load_fail;
    public static final int ty_sq_monitor_connected = R.string.ty_sq_monitor_connected;
    public static final int visual_talk_answered = R.string.visual_talk_answered;
    public static final int visual_talk_error = R.string.visual_talk_error;
    public static final int visual_talk_hang_off = R.string.visual_talk_hang_off;
    private StringRes() {
    }
}
