package com.tuya.community.android.smartcall.api;

/**
 * The smartcall module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunitySmartCallPlugin {
    ITuyaCommunitySmartCall getTuyaCommunitySmartCallInstance();
}
