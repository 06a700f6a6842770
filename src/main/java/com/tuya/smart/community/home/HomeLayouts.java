package com.tuya.smart.community.home;

/** The home cards' layouts. */
public final class HomeLayouts {
    public static final int card_community_merchant = R.layout.card_community_merchant;

    private HomeLayouts() {
    }
}
