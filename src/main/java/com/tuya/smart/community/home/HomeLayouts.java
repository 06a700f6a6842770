package com.tuya.smart.community.home;

/** The home cards' layouts. */
public final class HomeLayouts {
    public static final int card_community_merchant = R.layout.card_community_merchant;
    public static final int card_community_announce = R.layout.card_community_announce;
    public static final int comm_home_announce_item = R.layout.comm_home_announce_item;
    public static final int card_community_home_scene = R.layout.card_community_home_scene;
    public static final int card_community_home_takecare_device = R.layout.card_community_home_takecare_device;
    public static final int card_community_home_takecare_setting = R.layout.card_community_home_takecare_setting;
    public static final int card_community_house_keeper = R.layout.card_community_house_keeper;

    private HomeLayouts() {
    }
}
