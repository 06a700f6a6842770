package com.tuya.security.arm.plugin;

/** The arming plugin's layouts, under the names its code reads them by. */
public final class LayoutRes {
    public static final int armed_dialog_container = R.layout.armed_dialog_container;
    public static final int armed_popup_edge_tip_layout = R.layout.armed_popup_edge_tip_layout;

    private LayoutRes() {
    }
}
