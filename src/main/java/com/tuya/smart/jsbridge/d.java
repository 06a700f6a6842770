package com.tuya.smart.jsbridge;

/** The web container's component and action ids, under the name the components read them by. */
public final class d {
    public static final int lifecycle_status_component = R.id.lifecycle_status_component;
    public static final int lifecycle_status_is_first_show_action = R.id.lifecycle_status_is_first_show_action;
    public static final int lifecycle_status_first_show_off_action = R.id.lifecycle_status_first_show_off_action;
    public static final int full_page_component = R.id.full_page_component;
    public static final int full_page_show_action = R.id.full_page_show_action;
    public static final int full_page_hide_action = R.id.full_page_hide_action;

    private d() {
    }

    public static final int navigator_component = R.id.navigator_component;
}
