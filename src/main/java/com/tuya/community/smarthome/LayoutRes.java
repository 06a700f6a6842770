package com.tuya.community.smarthome;

/** The smart-home scene part's layouts, under the names its code reads them by. */
public final class LayoutRes {
    public static final int scene_house_home_view = R.layout.scene_house_home_view;
    public static final int scene_community_home_list_item = R.layout.scene_community_home_list_item;

    private LayoutRes() {
    }
}
