package com.tuya.smart.community.interaction;

/** The new post screen's view ids, under the names its code reads them by. */
public final class InteractionIds {
    public static final int tv_type_share = R.id.tv_type_share;
    public static final int tv_type_trans = R.id.tv_type_trans;
    public static final int tv_type_help = R.id.tv_type_help;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int btn_publish = R.id.btn_publish;

    private InteractionIds() {
    }
}
