package com.tuya.community.family.management.view;

/** The family management module's view ids, under the name its house list and room recommendation adapters read them by. */
public final class Id {
    public static final int cv_root = R.id.cv_root;
    public static final int rl_container = R.id.rl_container;
    public static final int tv_community_name = R.id.tv_community_name;
    public static final int tv_house_address = R.id.tv_house_address;
    public static final int tv_house_join_status = R.id.tv_house_join_status;
    public static final int iv_owner_avatar = R.id.iv_owner_avatar;
    public static final int tv_member_count = R.id.tv_member_count;
    public static final int tv_user_type_name = R.id.tv_user_type_name;

    public static final int tv_room_name = R.id.tv_room_name;

    private Id() {
    }
}
