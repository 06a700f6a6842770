package com.tuya.community.family.management.view;

/** The family management module's colours, under the name its house list adapter reads them by. */
public final class ColorResources {
    public static final int family_management_label_join_status_pending = R.color.family_management_label_join_status_pending;
    public static final int family_management_label_join_status_move_in = R.color.family_management_label_join_status_move_in;
    public static final int family_management_label_join_status_move_out = R.color.family_management_label_join_status_move_out;
    public static final int family_management_label_join_status_failed = R.color.family_management_label_join_status_failed;

    private ColorResources() {
    }
}
