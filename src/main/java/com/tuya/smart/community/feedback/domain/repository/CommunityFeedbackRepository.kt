package com.tuya.smart.community.feedback.domain.repository

import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import unnamed.FeedbackInfoList
import unnamed.FeedbackService
import unnamed.GetFeedbackRecordsRequest
import unnamed.ItemInfo
import unnamed.PostFeedbackRequest
import unnamed.ProjectIdRequest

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
    ) {
        // An implementation gives this or queryFeedbackRecords; each is the other by default.
        queryFeedbackRecords(requestParams, callback)
    }

    /**
     * Submits a feedback entry.
     *
     * @param requestParam The feedback submission details.
     * @param callback Callback for the submission result.
     */
    fun submitFeedback(
        requestParam: PostFeedbackRequest,
        callback: ICommunityFeedbackCallback?
    ) {
        // An implementation gives this or postFeedback; each is the other by default.
        postFeedback(
            ItemInfo(requestParam.roomId, requestParam.projectId, requestParam.type, requestParam.content,
                requestParam.pics?.toMutableList()),
            callback
        )
    }

    /**
     * Submits a feedback entry given as an item; by default it goes out as [submitFeedback] does.
     */
    fun postFeedback(feedbackItemInfo: ItemInfo, callback: ICommunityFeedbackCallback?) {
        submitFeedback(
            PostFeedbackRequest(
                feedbackItemInfo.projectId,
                feedbackItemInfo.roomId,
                feedbackItemInfo.feedbackType,
                feedbackItemInfo.content,
                feedbackItemInfo.imageUrls
            ),
            callback
        )
    }

    /**
     * Retrieves a page of the feedback records; by default the same as [queryFeedbackList].
     */
    fun queryFeedbackRecords(
        feedbackReq: GetFeedbackRecordsRequest,
        callback: ICommunityFeedbackResultCallback<FeedbackInfoList>?
    ) {
        queryFeedbackList(feedbackReq, callback)
    }

    /**
     * Fetches the feedback detail of a project from the cloud, as text.
     */
    fun fetchFeedbackDetail(
        feedbackPkg: ProjectIdRequest,
        callback: ICommunityFeedbackResultCallback<String>?
    ) {
        FeedbackService().fetchDetail(feedbackPkg.projectId, object : Business.ResultListener<String> {
            override fun onSuccess(resp: BusinessResponse?, data: String?, errorCode: String?) {
                callback?.onSuccess(data)
            }

            override fun onFailure(resp: BusinessResponse?, data: String?, errorCode: String?) {
                callback?.onError(resp?.errorCode ?: "", resp?.errorMsg)
            }
        })
    }
}
