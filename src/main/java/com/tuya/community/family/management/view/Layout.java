package com.tuya.community.family.management.view;

/** The family management module's layouts, under the name its house list adapter reads them by. */
public final class Layout {
    public static final int family_management_item_house_list = R.layout.family_management_item_house_list;

    private Layout() {
    }
}
