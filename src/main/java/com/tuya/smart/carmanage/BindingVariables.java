package com.tuya.smart.carmanage;

/** The variables of the car module's bound layouts, under the names its code sets them by. */
public final class BindingVariables {
    public static final int item = 1;

    private BindingVariables() {
    }
}
