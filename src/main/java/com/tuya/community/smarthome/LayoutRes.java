package com.tuya.community.smarthome;

/** The smart-home scene part's layouts, under the names its code reads them by. */
public final class LayoutRes {
    public static final int scene_house_home_view = R.layout.scene_house_home_view;
    public static final int scene_community_home_list_item = R.layout.scene_community_home_list_item;
    public static final int scene_community_list_manual_item = R.layout.scene_community_list_manual_item;
    public static final int scene_community_list_smart_item = R.layout.scene_community_list_smart_item;

    public static final int community_homepage_fragment_toolbar = R.layout.community_homepage_fragment_toolbar;
    public static final int community_homepage_popwindow_add_device_scene = R.layout.community_homepage_popwindow_add_device_scene;
    private LayoutRes() {
    }
}
