package com.tuya.smart.android.device.bean;

/** The property of a value data point: its lowest and highest value. */
public class ValueSchemaBean {
    private int min;
    private int max;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
