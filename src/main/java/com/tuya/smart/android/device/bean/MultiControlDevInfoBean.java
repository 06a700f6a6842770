package com.tuya.smart.android.device.bean;

import java.io.Serializable;

/**
 * A device of a home that can join a multi-control, as the cloud lists it.
 */
public class MultiControlDevInfoBean implements Serializable {
}
