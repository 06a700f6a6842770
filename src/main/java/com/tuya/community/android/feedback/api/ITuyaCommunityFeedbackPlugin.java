package com.tuya.community.android.feedback.api;

/**
 * Gives the feedback service.
 */
public interface ITuyaCommunityFeedbackPlugin {
    ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance();
}
