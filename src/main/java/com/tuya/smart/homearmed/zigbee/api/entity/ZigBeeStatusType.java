package com.tuya.smart.homearmed.zigbee.api.entity;

/** The ZigBee security gateway's arming state: armed at home, armed away, or disarmed. */
public enum ZigBeeStatusType {
    STAY, AWAY, DISARMED
}
