package com.tuya.community.android.smartcall.api;

/**
 * The smart call module of the community SDK.
 */
public interface ITuyaCommunitySmartCallPlugin {
    ITuyaCommunitySmartCall getTuyaCommunitySmartCallInstance();
}
