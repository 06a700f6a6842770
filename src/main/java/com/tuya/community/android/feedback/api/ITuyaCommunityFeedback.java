package com.tuya.community.android.feedback.api;

/**
 * The feedback service of the community SDK.
 */
public interface ITuyaCommunityFeedback {
}
