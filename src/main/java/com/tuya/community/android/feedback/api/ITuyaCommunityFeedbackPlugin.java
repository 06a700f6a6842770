package com.tuya.community.android.feedback.api;

/**
 * The feedback module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityFeedbackPlugin {
    ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance();
}
