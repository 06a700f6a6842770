package com.tuya.community.family.management.view;

/** The family management module's colours, under the name its house list and room recommendation adapters read them by. */
public final class ColorResources {
    public static final int family_management_label_join_status_pending = R.color.family_management_label_join_status_pending;
    public static final int family_management_label_join_status_move_in = R.color.family_management_label_join_status_move_in;
    public static final int family_management_label_join_status_move_out = R.color.family_management_label_join_status_move_out;
    public static final int family_management_label_join_status_failed = R.color.family_management_label_join_status_failed;

    public static final int ty_theme_color_b1_n3 = R.color.ty_theme_color_b1_n3;

    private ColorResources() {
    }
}
