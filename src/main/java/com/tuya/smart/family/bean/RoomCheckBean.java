package com.tuya.smart.family.bean;

/** A room name the cloud recommends for a new home. */
public class RoomCheckBean {
}
