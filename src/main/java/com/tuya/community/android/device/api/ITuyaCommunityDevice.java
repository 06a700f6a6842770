package com.tuya.community.android.device.api;

/**
 * The community device service of the SDK.
 */
public interface ITuyaCommunityDevice {
}
