package com.tuya.security.vas.ui;

/** The value-added services' layouts, under the names their code reads them by. */
public final class LayoutIds {
    public static final int vas_hosting_setting_item_view = R.layout.vas_hosting_setting_item_view;
    public static final int vas_setting_armed_alarm_item_package_service_config =
            R.layout.vas_setting_armed_alarm_item_package_service_config;

    private LayoutIds() {
    }
}
