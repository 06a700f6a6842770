package com.tuya.community.android.device.api;

/**
 * The community device API.
 */
public interface ITuyaCommunityDevice {
}
