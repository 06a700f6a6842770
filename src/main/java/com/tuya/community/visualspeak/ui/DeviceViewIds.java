package com.tuya.community.visualspeak.ui;

/** The intercom screens' views, under the names their code finds them by. */
public final class DeviceViewIds {
    public static final int tv_camera_waiting = R.id.tv_camera_waiting;
    public static final int tv_central_machine_hangup = R.id.tv_central_machine_hangup;
    public static final int tv_central_machine_name = R.id.tv_central_machine_name;
    public static final int tv_central_machine_speaker = R.id.tv_central_machine_speaker;
    public static final int tv_error = R.id.tv_error;

    private DeviceViewIds() {
    }
}
