package com.tuya.security.armed;

/** The armed module's layouts, under the names its code reads them by. */
public final class LayoutRes {
    public static final int homearmed_item_gateway_layout = R.layout.homearmed_item_gateway_layout;

    private LayoutRes() {
    }
}
