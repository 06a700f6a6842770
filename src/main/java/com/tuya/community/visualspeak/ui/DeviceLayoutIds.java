package com.tuya.community.visualspeak.ui;

/** The intercom screens' layouts, under the names their code inflates them by. */
public final class DeviceLayoutIds {
    public static final int include_central_machine_front = R.layout.include_central_machine_front;

    private DeviceLayoutIds() {
    }
}
