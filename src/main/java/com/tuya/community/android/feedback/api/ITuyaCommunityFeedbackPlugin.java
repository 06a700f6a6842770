package com.tuya.community.android.feedback.api;


/**
 * The feedback module's entry, registered under this interface.
 */
public interface ITuyaCommunityFeedbackPlugin {
    ITuyaCommunityFeedback getTuyaCommunityFeedbackInstance();
}
