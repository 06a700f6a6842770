package com.tuya.smart.android.user.bean;

/** What the cloud answers for a scanned device QR code (its callers read nothing of it). */
public class QRDeviceInfoBean {
}
