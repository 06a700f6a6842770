package com.tuya.sdk.device.bean;

/**
 * A device's answer to a data query (protocol 2.1), as the MQTT message gives it.
 */
public class PublishQueryBean2_1 {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
