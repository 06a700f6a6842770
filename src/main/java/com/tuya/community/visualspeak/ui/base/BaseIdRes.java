package com.tuya.community.visualspeak.ui.base;

import com.tuya.community.visualspeak.ui.R;

/** The video screen base's views, under the names its code finds them by. */
public final class BaseIdRes {
    public static final int camera_video_view = R.id.camera_video_view;
    public static final int chronometer = R.id.chronometer;
    public static final int fl_content = R.id.fl_content;
    public static final int fl_photo_frame_view = R.id.fl_photo_frame_view;
    public static final int iv_video_loading = R.id.iv_video_loading;
    public static final int ll_video_waiting = R.id.ll_video_waiting;
    public static final int photo_view = R.id.photo_view;
    public static final int tv_loading_text = R.id.tv_loading_text;
    public static final int tv_video_refresh = R.id.tv_video_refresh;
    public static final int tv_video_time = R.id.tv_video_time;
    public static final int ll_bottom_bar = R.id.ll_bottom_bar;

    private BaseIdRes() {
    }
}
