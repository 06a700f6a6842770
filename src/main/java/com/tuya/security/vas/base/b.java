package com.tuya.security.vas.base;

/** The security services base module's view ids, under the short name its load-more view reads them by. */
public final class b {
    public static final int load_more_loading_view = R.id.load_more_loading_view;
    public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
    public static final int load_more_load_end_view = R.id.load_more_load_end_view;

    private b() {
    }
}
