package com.tuya.security.quick_device.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * One row of the favourite devices list: its type (0 a title, 1 a favourite, 2 a device that can be added), the
 * title's text, and the device of a favourite or device row.
 */
public class DragEntity {
    private int type;
    private String content;
    private DeviceBean data;

    public DragEntity(int type, String content, DeviceBean data) {
        this.type = type;
        this.content = content;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public DeviceBean getData() {
        return data;
    }
}
