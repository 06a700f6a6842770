package com.tuya.community.android.device.api;

/**
 * Device data kept by the SDK.
 */
public interface ITuyaCommunityDataManager {
}
