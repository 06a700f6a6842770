package com.tuya.security.vas.base;

/** The security services base module's layouts, under the short name its load-more view reads them by. */
public final class c {
    public static final int vas_brvah_quick_view_load_more = R.layout.vas_brvah_quick_view_load_more;

    private c() {
    }
}
