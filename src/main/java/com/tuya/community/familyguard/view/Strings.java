package com.tuya.community.familyguard.view;

/** The strings that the work order time formatter reads under this module's name. */
public final class Strings {
    public static final int work_order_today = R.string.work_order_today;
    public static final int ty_community_work_order_yesterday = R.string.ty_community_work_order_yesterday;
    public static final int ty_community_work_order_the_day_before_yesterday = R.string.ty_community_work_order_the_day_before_yesterday;
    public static final int ty_community_work_order_sunday = R.string.ty_community_work_order_sunday;
    public static final int ty_community_work_order_monday = R.string.ty_community_work_order_monday;
    public static final int ty_community_work_order_tuesday = R.string.ty_community_work_order_tuesday;
    public static final int ty_community_work_order_wednesday = R.string.ty_community_work_order_wednesday;
    public static final int ty_community_work_order_thursday = R.string.ty_community_work_order_thursday;
    public static final int ty_community_work_order_friday = R.string.ty_community_work_order_friday;
    public static final int ty_community_work_order_saturday = R.string.ty_community_work_order_saturday;

    private Strings() {
    }
}
