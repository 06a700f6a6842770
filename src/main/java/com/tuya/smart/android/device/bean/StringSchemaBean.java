package com.tuya.smart.android.device.bean;

/** The property of a string data point: its longest length. */
public class StringSchemaBean {
    private int maxlen;

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }
}
