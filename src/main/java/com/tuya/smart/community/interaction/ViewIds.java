package com.tuya.smart.community.interaction;

/**
 * The neighbour module's view ids under the name its topic page binding reads them by.
 */
public final class ViewIds {
    public static final int common_tabs = R.id.common_tabs;
    public static final int cv_post = R.id.cv_post;
    public static final int group_content = R.id.group_content;
    public static final int in_add = R.id.in_add;
    public static final int iv_cv_img_activity = R.id.iv_cv_img_activity;
    public static final int rl_tab = R.id.rl_tab;
    public static final int swipe_target = R.id.swipe_target;

    private ViewIds() {
    }
}
