package com.tuya.smart.personal;

/** The dynamic "Me" page's view ids, under the names its cards read them by. */
public final class PersonalId {
    public static final int cl_credits_layout_bottom = R.id.cl_credits_layout_bottom;
    public static final int cl_credits_layout_top = R.id.cl_credits_layout_top;
    public static final int ifv_credits_qr_1 = R.id.ifv_credits_qr_1;
    public static final int ifv_credits_qr_2 = R.id.ifv_credits_qr_2;
    public static final int ifv_level_icon = R.id.ifv_level_icon;
    public static final int iv_arrow = R.id.iv_arrow;
    public static final int iv_head_pic_url = R.id.iv_head_pic_url;
    public static final int iv_menu_icon = R.id.iv_menu_icon;
    public static final int iv_red_dot = R.id.iv_red_dot;
    public static final int tv_community_name_bottom = R.id.tv_community_name_bottom;
    public static final int tv_community_name_top = R.id.tv_community_name_top;
    public static final int tv_credits_level = R.id.tv_credits_level;
    public static final int tv_credits_point_num = R.id.tv_credits_point_num;
    public static final int tv_menu_name = R.id.tv_menu_name;
    public static final int tv_nick_name = R.id.tv_nick_name;
    public static final int tv_user_account = R.id.tv_user_account;
    public static final int tv_user_real_name_status = R.id.tv_user_real_name_status;
    public static final int view_line = R.id.view_line;

    private PersonalId() {
    }
}
