package com.tuya.smart.activator.core.kit.bean;

/** A device the cloud would not let this account activate (the scan tip's pairings ignore it). */
public class TyDeviceActiveLimitBean {
}
