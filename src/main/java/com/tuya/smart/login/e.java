package com.tuya.smart.login;

/** The login module's view ids, under the short name its widgets read them by. */
public final class e {
    public static final int cb_agreement = R.id.cb_agreement;
    public static final int tv_agreement = R.id.tv_agreement;

    private e() {
    }
}
