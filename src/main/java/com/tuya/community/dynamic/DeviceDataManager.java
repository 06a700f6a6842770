package com.tuya.community.dynamic;

/** The dynamic cards' layouts, under the names the basic cards read them by. */
public final class DeviceDataManager {
    public static final int card_title_bar = R.layout.card_title_bar;
    public static final int card_text = R.layout.card_text;
    public static final int card_horizontal_image_text = R.layout.card_horizontal_image_text;

    private DeviceDataManager() {
    }
}
