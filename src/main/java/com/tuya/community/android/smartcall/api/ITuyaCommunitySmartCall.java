package com.tuya.community.android.smartcall.api;

/**
 * The community smart-call API.
 */
public interface ITuyaCommunitySmartCall {
}
