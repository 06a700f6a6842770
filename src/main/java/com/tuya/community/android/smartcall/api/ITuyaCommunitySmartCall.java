package com.tuya.community.android.smartcall.api;

/**
 * Smart calls.
 */
public interface ITuyaCommunitySmartCall {
}
