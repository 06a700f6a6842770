package com.tuya.security.arm.plugin;

/** The arming plugin's view ids, under the names its code reads them by. */
public final class IdRes {
    public static final int tv_title = R.id.tv_title;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_submit = R.id.tv_submit;
    public static final int fl_content = R.id.fl_content;
    public static final int tip_text = R.id.tip_text;

    private IdRes() {
    }
}
