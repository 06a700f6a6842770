package com.tuya.sdk.security.bean.armed;

/** The home security's armed devices, as the cloud answers them; no member of it is read yet. */
public class ArmDeviceBean {
}
