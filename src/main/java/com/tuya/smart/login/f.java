package com.tuya.smart.login;

/** The login module's layouts, under the short name its widgets read them by. */
public final class f {
    public static final int login_layout_agreement = R.layout.login_layout_agreement;

    private f() {
    }
}
