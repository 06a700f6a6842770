package com.tuya.smart.beacon.bean;

/** The answer to a beacon accessory's activation check and report. */
public class BeaconCheckBean {
}
