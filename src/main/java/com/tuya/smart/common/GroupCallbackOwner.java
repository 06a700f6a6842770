package com.tuya.smart.common;

/** The group request a group data callback answers. */
public class GroupCallbackOwner {
}
