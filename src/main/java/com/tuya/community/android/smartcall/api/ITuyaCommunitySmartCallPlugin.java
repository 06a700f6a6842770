package com.tuya.community.android.smartcall.api;


/**
 * The smart-call module's entry, registered under this interface.
 */
public interface ITuyaCommunitySmartCallPlugin {
    ITuyaCommunitySmartCall getTuyaCommunitySmartCallInstance();
}
