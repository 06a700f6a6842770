package com.tuya.smart.login;

/** The login module's texts, under the short name the account change presenter reads them by. */
public final class g {
    public static final int ty_login_change_overtime = R.string.ty_login_change_overtime;
    public static final int ty_login_thirdparty = R.string.ty_login_thirdparty;
    public static final int ty_login_thirdparty_call = R.string.ty_login_thirdparty_call;
    public static final int ty_login_thirdparty_sms = R.string.ty_login_thirdparty_sms;
    public static final int ty_login_btn_continue = R.string.ty_login_btn_continue;
    public static final int ty_cancel = R.string.ty_cancel;

    private g() {
    }
}
