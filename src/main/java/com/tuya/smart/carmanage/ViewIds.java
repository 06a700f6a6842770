package com.tuya.smart.carmanage;

/** The car module's view ids, under the names its code reads them by. */
public final class ViewIds {
    public static final int keyboard_view = R.id.keyboard_view;
    public static final int tv_complete = R.id.tv_complete;
    public static final int tv_reset = R.id.tv_reset;

    public static final int iv_cancle_car = R.id.iv_cancle_car;
    public static final int ll_moth_card = R.id.ll_moth_card;
    public static final int ll_add_car = R.id.ll_add_car;
    private ViewIds() {
    }
}
