package com.tuya.smart.android.device.bean;

import java.io.Serializable;

/**
 * A multi-control linkage (data points of several devices that follow each other) as the cloud answers its save.
 */
public class MultiControlBean implements Serializable {
}
