/*
 * Declares an empty abstract community feedback service type on top of BaseFeedbackService.
 */
package com.tuya.smart.community.feedback.api;

import unnamed.BaseFeedbackService;

public abstract class AbsCommunityFeedbackService extends BaseFeedbackService {
}
