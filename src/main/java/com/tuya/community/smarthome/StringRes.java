package com.tuya.community.smarthome;

/** The smart-home scene part's strings, under the names its code reads them by. */
public final class StringRes {
    public static final int ty_member_not_operate = R.string.ty_member_not_operate;
    public static final int ty_contact_manager = R.string.ty_contact_manager;
    public static final int got_it = R.string.got_it;
    public static final int ty_room_none_permission_title = R.string.ty_room_none_permission_title;
    public static final int cancel_tip = R.string.cancel_tip;

    public static final int ty_community_hello_guest = R.string.ty_community_hello_guest;
    public static final int ty_community_smart_house_my_home = R.string.ty_community_smart_house_my_home;
    private StringRes() {
    }
}
