package com.tuya.smart.carmanage;

/** The car module's strings, under the names its code reads them by. */
public final class StringIds {
    public static final int ty_community_card_open_detail = R.string.ty_community_card_open_detail;
    public static final int ty_community_card_cancel_tips = R.string.ty_community_card_cancel_tips;
    public static final int ty_community_car_unfold = R.string.ty_community_car_unfold;
    public static final int ty_community_car_fold = R.string.ty_community_car_fold;

    private StringIds() {
    }
}
