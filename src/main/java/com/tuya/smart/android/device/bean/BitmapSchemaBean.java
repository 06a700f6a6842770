package com.tuya.smart.android.device.bean;

/** The property of a bitmap data point: how many bits it has. */
public class BitmapSchemaBean {
    private int maxlen;

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }
}
