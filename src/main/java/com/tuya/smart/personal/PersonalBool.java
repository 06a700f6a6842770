package com.tuya.smart.personal;

/** The dynamic "Me" page's flags, under the names its cards read them by. */
public final class PersonalBool {
    public static final int is_show_neighbor = R.bool.is_show_neighbor;

    private PersonalBool() {
    }
}
