package com.tuya.smart.android.device.bean;

import java.util.List;
import java.util.Map;

/** A data point's statistics as the cloud answers them: the values, by period. */
public class DataPointStatBean {
    private List<Map<String, Object>> values;

    public List<Map<String, Object>> getValues() {
        return values;
    }

    public void setValues(List<Map<String, Object>> values) {
        this.values = values;
    }
}
