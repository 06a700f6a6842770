package com.tuya.smart.community.feedback.domain.repository

import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import unnamed.FeedbackInfoList
import unnamed.GetFeedbackRecordsRequest
import unnamed.PostFeedbackRequest

/**
 * Repository interface for community feedback service.
 */
interface CommunityFeedbackRepository {

    /**
     * Retrieves the list of historical feedback records.
     *
     * @param requestParams Query parameters.
     * @param callback Callback for the result.
     */
    fun queryFeedbackList(
        requestParams: GetFeedbackRecordsRequest,
        callback: ICommunityFeedbackResultCallback<FeedbackInfoList>?
    )

    /**
     * Submits a feedback entry.
     *
     * @param requestParam The feedback submission details.
     * @param callback Callback for the submission result.
     */
    fun submitFeedback(
        requestParam: PostFeedbackRequest,
        callback: ICommunityFeedbackCallback?
    )
}
