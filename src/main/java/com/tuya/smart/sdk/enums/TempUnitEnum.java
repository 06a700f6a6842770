package com.tuya.smart.sdk.enums;

/**
 * The temperature units, with the code the cloud keeps for each.
 */
public enum TempUnitEnum {
    Celsius(1), Fahrenheit(2);

    private final int type;

    TempUnitEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
