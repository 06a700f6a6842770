package com.tuya.community.visualspeak.ui;

/** The intercom screens' texts, under the names their code reads them by. */
public final class StringRes {
    public static final int ty_community_central_device_offline = R.string.ty_community_central_device_offline;
    public static final int ty_community_central_empty = R.string.ty_community_central_empty;
    public static final int ty_community_central_machine_call = R.string.ty_community_central_machine_call;
    public static final int ty_community_visual_speak_config_error = R.string.ty_community_visual_speak_config_error;

    private StringRes() {
    }
}
