package com.tuya.smart.android.device.enums;

/** The type of a schema's data point: a typed value, hex bytes, or a file. */
public enum DataTypeEnum {
    OBJ("obj"),
    RAW("raw"),
    FILE("file");

    private final String type;

    DataTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
