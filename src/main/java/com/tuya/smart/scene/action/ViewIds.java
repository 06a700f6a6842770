package com.tuya.smart.scene.action;

/** The scene action pages' view ids, under the names their code reads them by. */
public final class ViewIds {
    public static final int cb_linkage = R.id.cb_linkage;
    public static final int flow_tip = R.id.flow_tip;
    public static final int tv_linkage_hint = R.id.tv_linkage_hint;
    public static final int tv_linkage_name = R.id.tv_linkage_name;

    private ViewIds() {
    }
}
