package com.tuya.smart.personal;

/** The dynamic "Me" page's layouts, under the names its cards read them by. */
public final class PersonalLayout {
    public static final int community_item_personal_center_setting = R.layout.community_item_personal_center_setting;
    public static final int community_personal_center_credits = R.layout.community_personal_center_credits;
    public static final int community_personal_center_userinfo = R.layout.community_personal_center_userinfo;
    public static final int custom_ui_baselist_delegate_text_switch = R.layout.custom_ui_baselist_delegate_text_switch;

    private PersonalLayout() {
    }
}
