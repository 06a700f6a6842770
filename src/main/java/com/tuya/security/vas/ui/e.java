package com.tuya.security.vas.ui;

/** The alarm handling labels, under the name the alarm lists read them by. */
public final class e {
    public static final int hs_alarm_handle_type_fire = R.string.hs_alarm_handle_type_fire;
    public static final int hs_alarm_handle_type_lapse = R.string.hs_alarm_handle_type_lapse;
    public static final int hs_alarm_handle_type_burglary = R.string.hs_alarm_handle_type_burglary;
    public static final int hs_alarm_handle_type_robbery = R.string.hs_alarm_handle_type_robbery;
    public static final int hs_alarm_handle_type_other = R.string.hs_alarm_handle_type_other;

    private e() {
    }
}
