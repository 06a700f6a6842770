package com.tuya.community.android.device.api;

/**
 * The community's devices.
 */
public interface ITuyaCommunityDevice {
}
