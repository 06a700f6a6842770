package com.tuya.community.android.device.api;

/**
 * The community device data API.
 */
public interface ITuyaCommunityDataManager {
}
