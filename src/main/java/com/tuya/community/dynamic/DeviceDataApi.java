package com.tuya.community.dynamic;

/** The dynamic cards' view ids, under the names the basic cards read them by. */
public final class DeviceDataApi {
    public static final int tv_title = R.id.tv_title;
    public static final int tv_subtitle = R.id.tv_subtitle;
    public static final int iv_pic = R.id.iv_pic;

    private DeviceDataApi() {
    }
}
