package com.tuya.community.visualspeak.ui;

/** The intercom screens' views, under the names their code finds them by. */
public final class DeviceViewIds {
    public static final int tv_camera_waiting = R.id.tv_camera_waiting;
    public static final int tv_central_machine_hangup = R.id.tv_central_machine_hangup;
    public static final int tv_central_machine_name = R.id.tv_central_machine_name;
    public static final int tv_central_machine_speaker = R.id.tv_central_machine_speaker;
    public static final int tv_error = R.id.tv_error;

    public static final int btn_back = R.id.btn_back;
    public static final int iv_loading = R.id.iv_loading;
    public static final int iv_orientation_switch = R.id.iv_orientation_switch;
    public static final int iv_photo_empty = R.id.iv_photo_empty;
    public static final int iv_photo_preview = R.id.iv_photo_preview;
    public static final int iv_take_photo = R.id.iv_take_photo;
    public static final int iv_video_mute = R.id.iv_video_mute;
    public static final int ll_photo_list = R.id.ll_photo_list;
    public static final int ll_speaker_accept = R.id.ll_speaker_accept;
    public static final int ll_speaker_open_door = R.id.ll_speaker_open_door;
    public static final int ll_speaker_opera = R.id.ll_speaker_opera;
    public static final int ll_speaker_reject = R.id.ll_speaker_reject;
    public static final int ll_take_photo = R.id.ll_take_photo;
    public static final int ll_voice_mute = R.id.ll_voice_mute;
    public static final int long_press_open_door_view = R.id.long_press_open_door_view;
    public static final int photo_thumbnail_item = R.id.photo_thumbnail_item;
    public static final int rv_album_list = R.id.rv_album_list;
    public static final int tv_photo_empty = R.id.tv_photo_empty;
    public static final int tv_photo_save = R.id.tv_photo_save;
    public static final int tv_speaker_reject = R.id.tv_speaker_reject;
    public static final int tv_status_connected = R.id.tv_status_connected;
    public static final int tv_take_photo = R.id.tv_take_photo;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_video_mute = R.id.tv_video_mute;
    private DeviceViewIds() {
    }
}
