package com.tuya.smart.community.home;

/** The views of the home cards' layouts. */
public final class HomeResIds {
    public static final int tv_check_all_merchant = R.id.tv_check_all_merchant;
    public static final int tv_merchant_name = R.id.tv_merchant_name;
    public static final int tv_merchant_type = R.id.tv_merchant_type;
    public static final int view_merchant_label = R.id.view_merchant_label;
    public static final int tv_merchant_location = R.id.tv_merchant_location;
    public static final int tv_merchant_address = R.id.tv_merchant_address;
    public static final int tv_navigate = R.id.tv_navigate;
    public static final int tv_call_phone = R.id.tv_call_phone;
    public static final int mapLayout = R.id.mapLayout;
    public static final int tv_merchant_time = R.id.tv_merchant_time;
    public static final int csl_merchant_detail_info = R.id.csl_merchant_detail_info;

    private HomeResIds() {
    }
}
