package com.tuya.smart.home.sdk.bean;

import com.tuya.sdk.home.bean.RoomDeviceResponseBean;

/**
 * The cloud's answer for one device or group that a relation request moved: its id, its kind (1 a device,
 * 2 a group) and its new place in the list, as the room sort's answer gives them.
 */
public class UniversalBean extends RoomDeviceResponseBean {
}
