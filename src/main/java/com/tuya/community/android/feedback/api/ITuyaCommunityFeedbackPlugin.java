package com.tuya.community.android.feedback.api;

/**
 * The feedback module of the community SDK.
 */
public interface ITuyaCommunityFeedbackPlugin {
    ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance();
}
