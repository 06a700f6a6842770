package com.tuya.community.android.feedback.api;

/**
 * The community property feedback API.
 */
public interface ITuyaCommunityFeedback {
}
