package com.tuya.security.vas.ui;

/** The value-added services' view ids, under the names their code reads them by. */
public final class ViewIds {
    public static final int tv_title = R.id.tv_title;
    public static final int et_content = R.id.et_content;
    public static final int iv_action = R.id.iv_action;
    public static final int iv_clear = R.id.iv_clear;
    public static final int tv_config_title = R.id.tv_config_title;
    public static final int tv_status = R.id.tv_status;

    private ViewIds() {
    }
}
