package com.tuya.community.smarthome;

/** The smart-home scene part's view ids, under the names its code reads them by. */
public final class IdRes {
    public static final int rv_home_recommend = R.id.rv_home_recommend;
    public static final int sceneName = R.id.sceneName;
    public static final int itemLay = R.id.itemLay;
    public static final int view_gradient = R.id.view_gradient;
    public static final int sdv_icon = R.id.sdv_icon;
    public static final int tv_recommend_tag = R.id.tv_recommend_tag;
    public static final int tv_title = R.id.tv_title;
    public static final int iv_switch = R.id.iv_switch;

    public static final int tv_house_name = R.id.tv_house_name;
    public static final int toolbar_top_view = R.id.toolbar_top_view;
    public static final int iv_smart_home_add = R.id.iv_smart_home_add;
    public static final int iv_smart_home_message = R.id.iv_smart_home_message;
    public static final int tv_add_device = R.id.tv_add_device;
    public static final int tv_add_scene = R.id.tv_add_scene;
    private IdRes() {
    }
}
