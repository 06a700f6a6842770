package com.tuya.smart.carmanage;

/** The car module's strings under the short names its order rows read them by. */
public final class g {
    public static final int ty_community_car_flow_complete = R.string.ty_community_car_flow_complete;
    public static final int ty_community_waiting_payment = R.string.ty_community_waiting_payment;
    public static final int ty_community_car_flow_cancel = R.string.ty_community_car_flow_cancel;

    private g() {
    }
}
