package com.tuya.sdk.device.bean;

import com.tuya.sdk.home.bean.StorageSignV3;

/** The signed upload of a device's file: the same answer as the home's (URL, signed headers, file key). */
public class StorageSign extends StorageSignV3 {
}
