package com.tuya.community.android.device.api;

/**
 * The community device data service of the SDK.
 */
public interface ITuyaCommunityDataManager {
}
