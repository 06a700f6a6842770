package com.tuya.smart.login;

/** The login module's layouts, under the short name its widgets read them by. */
public final class f {
    public static final int login_layout_agreement = R.layout.login_layout_agreement;
    public static final int login_layout_region = R.layout.login_layout_region;
    public static final int login_layout_region_style1_newlogin = R.layout.login_layout_region_style1_newlogin;
    public static final int login_layout_region_style2 = R.layout.login_layout_region_style2;
    public static final int login_layout_region_style3 = R.layout.login_layout_region_style3;

    private f() {
    }
}
