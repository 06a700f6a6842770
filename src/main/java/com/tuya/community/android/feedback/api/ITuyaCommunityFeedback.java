package com.tuya.community.android.feedback.api;

/**
 * Feedback to the property.
 */
public interface ITuyaCommunityFeedback {
}
