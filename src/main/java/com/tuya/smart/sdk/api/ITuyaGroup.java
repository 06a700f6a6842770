package com.tuya.smart.sdk.api;

/** A group of devices, to send to and listen to. */
public interface ITuyaGroup {
}
