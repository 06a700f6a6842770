package com.tuya.smart.android.device.bean;

import java.io.Serializable;

/**
 * A data point of a device that a multi-control can link, as the cloud lists it.
 */
public class DeviceDpInfoBean implements Serializable {
}
