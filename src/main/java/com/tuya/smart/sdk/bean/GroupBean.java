package com.tuya.smart.sdk.bean;

/**
 * A group of devices of the user's homes.
 */
public class GroupBean {
}
