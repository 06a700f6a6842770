package com.tuya.smart.android.device.bean;

import java.io.Serializable;

/**
 * The multi-control that one data point of a device belongs to, as the cloud answers it.
 */
public class MultiControlLinkBean implements Serializable {
}
