package com.tuya.smart.community.choose_pic;

/** The picker's view ids, under the names its code reads them by. */
public final class IdRes {
    public static final int sfv_show = R.id.sfv_show;
    public static final int cl_loading = R.id.cl_loading;
    public static final int cl_pause_model = R.id.cl_pause_model;

    private IdRes() {
    }
}
