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
    public static final int iv_announce_icon = R.id.iv_announce_icon;
    public static final int ll_guard_object_name = R.id.ll_guard_object_name;
    public static final int sv_custom_scene_photo = R.id.sv_custom_scene_photo;
    public static final int sv_guard_object_icon = R.id.sv_guard_object_icon;
    public static final int sv_house_keeper_photo = R.id.sv_house_keeper_photo;
    public static final int sv_takecare_device_icon = R.id.sv_takecare_device_icon;
    public static final int sv_takecare_setting = R.id.sv_takecare_setting;
    public static final int tv_banner = R.id.tv_banner;
    public static final int tv_call_house_keeper = R.id.tv_call_house_keeper;
    public static final int tv_custom_scene_name = R.id.tv_custom_scene_name;
    public static final int tv_device_status = R.id.tv_device_status;
    public static final int tv_empty_announce = R.id.tv_empty_announce;
    public static final int tv_evaluate_house_keeper = R.id.tv_evaluate_house_keeper;
    public static final int tv_evaluate_result = R.id.tv_evaluate_result;
    public static final int tv_evaluate_result_tip = R.id.tv_evaluate_result_tip;
    public static final int tv_guard_object_name = R.id.tv_guard_object_name;
    public static final int tv_house_keeper_name = R.id.tv_house_keeper_name;
    public static final int tv_house_keeper_service_type = R.id.tv_house_keeper_service_type;
    public static final int tv_takecare_device_name = R.id.tv_takecare_device_name;
    public static final int tv_takecare_setting_subtitle = R.id.tv_takecare_setting_subtitle;
    public static final int tv_takecare_setting_title = R.id.tv_takecare_setting_title;
    public static final int view_unread_tip = R.id.view_unread_tip;
    public static final int view_vertical_switch = R.id.view_vertical_switch;

    private HomeResIds() {
    }
}
