package com.tuya.security.vas.base;

/** The security services base module's strings, under the short name its confirm dialog reads them by. */
public final class d {
    public static final int ty_confirm = R.string.ty_confirm;
    public static final int ty_cancel = R.string.ty_cancel;

    private d() {
    }
}
