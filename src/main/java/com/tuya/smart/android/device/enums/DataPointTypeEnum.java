package com.tuya.smart.android.device.enums;

/** The period a data point's statistics are summed over; its type is what the cloud is sent. */
public enum DataPointTypeEnum {
    DAY("day"), WEEK("week"), MONTH("month");

    private final String type;

    DataPointTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
