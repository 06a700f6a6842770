package com.tuya.smart.login;

/** The login module's view ids, under the short name its widgets read them by. */
public final class e {
    public static final int cb_agreement = R.id.cb_agreement;
    public static final int tv_agreement = R.id.tv_agreement;
    public static final int tv_region = R.id.tv_region;
    public static final int iv_arrow = R.id.iv_arrow;

    private e() {
    }
}
