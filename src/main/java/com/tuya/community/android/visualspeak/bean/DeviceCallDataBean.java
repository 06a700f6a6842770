package com.tuya.community.android.visualspeak.bean;

/**
 * A call from an intercom device: the device, the call's serial number and target address, the message that
 * carried it, and whether it came over MQTT.
 */
public class DeviceCallDataBean {
    private String devId;
    private String sn;
    private String targetAddress;
    private String msgId;
    private boolean fromMqtt;

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setFromMqtt(boolean fromMqtt) {
        this.fromMqtt = fromMqtt;
    }
}
