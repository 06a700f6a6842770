/*
 * Holds the request type and device group id that CommunityThirdDeviceApp.parseDeviceMsg takes
 * from an MQTT payload. The listener compares the type with deviceAdd and centralDeviceAdd and
 * posts the id as a CommunityDeviceEvent.
 */
package com.tuya.smart.community.device.bean;

public class MqttDeviceMsg {

    private String type;
    private String dgId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDgId() {
        return dgId;
    }

    public void setDgId(String dgId) {
        this.dgId = dgId;
    }

    public MqttDeviceMsg(String type, String dgId) {
        this.type = type;
        this.dgId = dgId;
    }

    @Override
    public String toString() {
        return "MqttDeviceMsg{" +
                "type='" + type + '\'' +
                ", dgId='" + dgId + '\'' +
                '}';
    }
}
