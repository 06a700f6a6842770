package com.tuya.community.family.management.view;

/** The family management module's layouts, under the name its house list and room recommendation adapters read them by. */
public final class Layout {
    public static final int family_management_item_house_list = R.layout.family_management_item_house_list;

    public static final int family_recycle_item_recommend_room = R.layout.family_recycle_item_recommend_room;

    private Layout() {
    }
}
