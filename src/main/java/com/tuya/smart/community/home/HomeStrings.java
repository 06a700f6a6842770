package com.tuya.smart.community.home;

/** The names of the navigation apps the home offers. */
public final class HomeStrings {
    public static final int ty_community_google_map = R.string.ty_community_google_map;
    public static final int ty_community_tencent_map = R.string.ty_community_tencent_map;
    public static final int ty_community_baidu_map = R.string.ty_community_baidu_map;
    public static final int ty_community_auto_map = R.string.ty_community_auto_map;
    public static final int ty_house_keeper_evalute = R.string.ty_house_keeper_evalute;
    public static final int ty_house_keeper_favorite_rate = R.string.ty_house_keeper_favorite_rate;
    public static final int ty_house_keeper_no_evaluate = R.string.ty_house_keeper_no_evaluate;
    public static final int ty_house_keeper_today_evaluted = R.string.ty_house_keeper_today_evaluted;

    private HomeStrings() {
    }
}
