package com.tuya.sdk.hardware.enums;

/**
 * The frame types of the local network protocol, by their command numbers. The tree gives the order the local
 * manager switches on (the status report, the heartbeat, the data point queries at 9, 10, 11 and 16), not the
 * numbers: these are the protocol's command numbers in that order; a number that is none of them is UNKNOWN.
 */
public enum FrameTypeEnum {
    UNKNOWN(-1),
    UDP(0),
    AP_CONFIG(1),
    ACTIVE(2),
    BIND(3),
    RENAME_GW(4),
    RENAME_DEVICE(5),
    UNBIND(6),
    CONTROL(7),
    STATUS(8),
    HEART_BEAT(9),
    DP_QUERY(10),
    QUERY_WIFI(11),
    TOKEN_BIND(12),
    CONTROL_NEW(13),
    ENABLE_WIFI(14),
    DP_QUERY_NEW(16);

    private final int type;

    FrameTypeEnum(int type) {
        this.type = type;
    }

    public static FrameTypeEnum to(int type) {
        for (FrameTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
