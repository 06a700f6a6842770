package com.tuya.community.android.smartcall.api;

/**
 * The smart call service of the community SDK.
 */
public interface ITuyaCommunitySmartCall {
    String getSmartCallElevatorUrl(String buildingId, String unitId);
}
