package com.tuya.smart.carmanage;

/** The car module's layouts, under the names its code reads them by. */
public final class LayoutIds {
    public static final int layout_car_number_keyboard = R.layout.layout_car_number_keyboard;

    private LayoutIds() {
    }
}
