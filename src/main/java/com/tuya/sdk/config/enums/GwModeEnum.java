package com.tuya.sdk.config.enums;

/**
 * How a gateway found on the local network is being paired (the tree gives no numbers: with no
 * gateway on the local network here, these are its own); EC is the EZ mode.
 */
public enum GwModeEnum {
    EC(0),
    AP(1);

    private final int type;

    GwModeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
