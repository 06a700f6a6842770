package com.tuya.smart.android.device.bean;

import java.io.Serializable;

/**
 * The multi-control links of a device's data points, as the cloud answers them.
 */
public class DeviceMultiControlRelationBean implements Serializable {
}
