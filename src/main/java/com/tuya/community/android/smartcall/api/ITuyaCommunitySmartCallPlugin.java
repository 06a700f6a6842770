package com.tuya.community.android.smartcall.api;

/**
 * Gives the smart call service.
 */
public interface ITuyaCommunitySmartCallPlugin {
    ITuyaCommunitySmartCall getTuyaCommunitySmartCallInstance();
}
