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

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isFromMqtt() {
        return fromMqtt;
    }

    public void setFromMqtt(boolean fromMqtt) {
        this.fromMqtt = fromMqtt;
    }
}
