package com.tuya.community.android.user.bean;

/**
 * The device that showed a sign-in QR code.
 */
public class QRDeviceInfoBean {
}
