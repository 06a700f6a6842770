package com.tuya.sdk.home.bean;

import com.tuya.smart.home.sdk.bean.UniversalBean;

/**
 * A device or group of a room as the cloud's sort answer gives it: the SDK's {@link UniversalBean} (its id, its type
 * and its place in the room) under the name the room sort's answer reads.
 */
public class RoomDeviceResponseBean extends UniversalBean {
}
