/*
 * Concrete service that adds nothing to what AbsCommunityFeedbackService provides.
 */
package com.tuya.smart.community.feedback

import com.tuya.smart.community.feedback.api.AbsCommunityFeedbackService

class CommunityFeedbackService : AbsCommunityFeedbackService() {
}
