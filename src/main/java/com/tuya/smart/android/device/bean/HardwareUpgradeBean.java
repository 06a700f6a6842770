package com.tuya.smart.android.device.bean;

/**
 * A device's firmware upgrade information as the cloud answers it.
 */
public class HardwareUpgradeBean {
}
