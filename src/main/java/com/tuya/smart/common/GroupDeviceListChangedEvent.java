package com.tuya.smart.common;

/** The devices of the groups changed: posted on the SDK's event bus. */
public class GroupDeviceListChangedEvent {
}
