package com.tuya.smart.carmanage;

/** The car module's layouts, under the names its code reads them by. */
public final class LayoutIds {
    public static final int layout_car_number_keyboard = R.layout.layout_car_number_keyboard;
    public static final int fragment_car_open_card_record = R.layout.fragment_car_open_card_record;
    public static final int activity_car_open_card_detail = R.layout.activity_car_open_card_detail;

    public static final int car_add_car_dialog_layout = R.layout.car_add_car_dialog_layout;
    private LayoutIds() {
    }
}
