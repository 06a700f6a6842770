package com.tuya.community.visualspeak.ui;

/** The central machine call's texts, under the names its code reads them by. */
public final class SpeakStringRes {
    public static final int ipc_status_stream_failed = R.string.ipc_status_stream_failed;
    public static final int ipc_video_call_hang_off = R.string.ipc_video_call_hang_off;
    public static final int ty_cancel = R.string.ty_cancel;
    public static final int ty_community_central_machine_calling = R.string.ty_community_central_machine_calling;
    public static final int ty_community_central_machine_cancel_call = R.string.ty_community_central_machine_cancel_call;
    public static final int ty_community_central_machine_end_call = R.string.ty_community_central_machine_end_call;
    public static final int ty_community_central_machine_hungup = R.string.ty_community_central_machine_hungup;
    public static final int ty_community_central_machine_management_center = R.string.ty_community_central_machine_management_center;
    public static final int ty_community_central_machine_no_answer = R.string.ty_community_central_machine_no_answer;
    public static final int ty_community_central_machine_rejected = R.string.ty_community_central_machine_rejected;
    public static final int ty_community_loudspeaker_off = R.string.ty_community_loudspeaker_off;
    public static final int ty_community_loudspeaker_on = R.string.ty_community_loudspeaker_on;
    public static final int ty_community_visual_call_time = R.string.ty_community_visual_call_time;

    private SpeakStringRes() {
    }
}
