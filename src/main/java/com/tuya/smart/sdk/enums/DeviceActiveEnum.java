package com.tuya.smart.sdk.enums;

import unnamed.HgwActiveStatus;

/** A found gateway's pairing state as the SDK's search tells it: {@link HgwActiveStatus}'s numbers. */
public enum DeviceActiveEnum {
    UNACTIVE(HgwActiveStatus.UNACTIVE.getType());

    private final int type;

    DeviceActiveEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The state with this number, or null for a number it has none for. */
    public static DeviceActiveEnum to(int type) {
        for (DeviceActiveEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
