package com.tuya.smart.android.device.bean;

import java.util.List;

/** The property of an enum data point: the values it takes. */
public class EnumSchemaBean {
    private List<String> range;

    public List<String> getRange() {
        return range;
    }

    public void setRange(List<String> range) {
        this.range = range;
    }
}
