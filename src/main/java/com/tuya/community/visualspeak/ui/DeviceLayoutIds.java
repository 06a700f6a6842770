package com.tuya.community.visualspeak.ui;

/** The intercom screens' layouts, under the names their code inflates them by. */
public final class DeviceLayoutIds {
    public static final int include_central_machine_front = R.layout.include_central_machine_front;

    public static final int activity_device_photo_list_layout = R.layout.activity_device_photo_list_layout;
    public static final int activity_device_photo_preview = R.layout.activity_device_photo_preview;
    public static final int include_access_control_front = R.layout.include_access_control_front;
    public static final int include_public_monitor_video_front = R.layout.include_public_monitor_video_front;
    public static final int item_public_monitor_device_list = R.layout.item_public_monitor_device_list;
    public static final int visualtalk_photo_thumbnail_item = R.layout.visualtalk_photo_thumbnail_item;
    private DeviceLayoutIds() {
    }
}
