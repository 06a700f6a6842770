package com.tuya.smart.jsbridge;

/** The strings that the web container's media picker reads under this module's short name. */
public final class g {
    public static final int image_load_failure = R.string.image_load_failure;
    public static final int select_image_from_album = R.string.select_image_from_album;
    public static final int select_video_from_album = R.string.select_video_from_album;
    public static final int my_profile_choose_pic_from_local = R.string.my_profile_choose_pic_from_local;
    public static final int video_size_limit_40MB = R.string.video_size_limit_40MB;

    private g() {
    }
}
