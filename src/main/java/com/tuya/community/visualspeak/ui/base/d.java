package com.tuya.community.visualspeak.ui.base;

import com.tuya.community.visualspeak.ui.R;

/** The door call screens' texts, under the name their code reads them by. */
public final class d {
    public static final int cancel_tip = R.string.cancel_tip;
    public static final int ipc_video_open_door_success = R.string.ipc_video_open_door_success;
    public static final int ipc_video_open_door_failure = R.string.ipc_video_open_door_failure;
    public static final int visual_talk_error = R.string.visual_talk_error;
    public static final int visual_talk_answered = R.string.visual_talk_answered;
    public static final int visual_talk_hang_off = R.string.visual_talk_hang_off;

    private d() {
    }
}
