package com.tuya.smart.interior.device.bean;

/**
 * The ways a device is reached; a communication mode's type is the constant's ordinal.
 */
public enum CommunicationEnum {
    MQTT, LAN, BLE, HTTP, TUYA_MESH, SIGMESH;

    /** The mode of a type, or null for a type no mode has. */
    public static CommunicationEnum getEnum(int type) {
        CommunicationEnum[] values = values();
        return type >= 0 && type < values.length ? values[type] : null;
    }
}
