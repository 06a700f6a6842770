package com.tuya.smart.community.choose_pic;

/** The picker's layouts, under the names its code reads them by. */
public final class LayoutRes {
    public static final int item_preview_video = R.layout.item_preview_video;

    private LayoutRes() {
    }
}
