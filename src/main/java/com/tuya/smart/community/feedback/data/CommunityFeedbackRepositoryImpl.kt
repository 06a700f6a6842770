/*
 * Implements the community feedback repository by forwarding each request either to the community
 * SDK feedback API or to a FeedbackService, then adapting their callbacks to the domain callback
 * interfaces. Posting maps the domain feedback type to the SDK type, record queries pass the
 * paging fields through and convert the SDK result with a shared FeedbackConverter, and detail
 * fetches go through the service. When the SDK returns no feedback instance, post and query calls
 * do nothing and their callbacks never fire. A null failure code reaches the caller as an empty
 * string.
 */
package com.tuya.smart.community.feedback.data

import com.tuya.community.android.callback.ISuccessFailureCallback
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import com.tuya.smart.community.feedback.domain.repository.CommunityFeedbackRepository
import unnamed.FeedbackConverter
import unnamed.FeedbackInfoList as FeedbackRecordsResult
import unnamed.GetFeedbackRecordsRequest as FeedbackRequest
import unnamed.FeedbackService
import unnamed.FeedbackType
import unnamed.CommunityFeedbackType as SdkFeedbackType
import unnamed.ItemInfo
import unnamed.ProjectIdRequest

class CommunityFeedbackRepositoryImpl : CommunityFeedbackRepository {

    // Community Feedback API
    private val feedbackApi: ITuyaCommunityFeedback? = TuyaCommunitySDK.getTuyaCommunityFeedbackInstance()

    /**
     * Built on first use, so the service is only created once a detail fetch is made.
     */
    private val feedbackService: FeedbackService by lazy { FeedbackService() }

    // Type Converter
    private val feedbackConverter = FeedbackConverter()

    /**
     * Post Feedback Details
     */
    override fun postFeedback(feedbackItemInfo: ItemInfo, callback: ICommunityFeedbackCallback?) {
        // Used as an expression with no else branch, so adding a new FeedbackType constant stops
        // compilation until it is mapped here.
        val feedbackType = when (feedbackItemInfo.feedbackType) {
            FeedbackType.COMPLAINT -> SdkFeedbackType.COMPLAINT
            FeedbackType.PRAISE -> SdkFeedbackType.PRAISE
            FeedbackType.UNKNOWN -> SdkFeedbackType.UNKNOWN
        }
        feedbackApi?.postFeedbackInfo(
            feedbackItemInfo.projectId,
            feedbackItemInfo.roomId,
            feedbackType,
            feedbackItemInfo.content,
            feedbackItemInfo.imageUrls,
            FeedbackSimpleCallback(callback)
        )
    }

    /**
     * Query Feedback Records
     */
    override fun queryFeedbackRecords(
        feedbackReq: FeedbackRequest,
        callback: ICommunityFeedbackResultCallback<FeedbackRecordsResult>?
    ) {
        val pageNo = feedbackReq.pageNo
        val pageSize = feedbackReq.pageSize
        val projectId = feedbackReq.projectId
        val roomId = feedbackReq.roomId
        // The SDK takes project and room first, then page number and page size, which is a
        // different order from the fields read above.
        feedbackApi?.getFeedbackRecords(projectId, roomId, pageNo, pageSize, FeedbackRecordsCallback(callback))
    }

    override fun fetchFeedbackDetail(
        feedbackPkg: ProjectIdRequest,
        callback: ICommunityFeedbackResultCallback<String>?
    ) {
        feedbackService.fetchDetail(feedbackPkg.projectId, FeedbackResultListener(callback))
    }

    private class FeedbackSimpleCallback(private val callback: ICommunityFeedbackCallback?) : ISuccessFailureCallback {

        override fun onSuccess() {
            callback?.onSuccess()
        }

        override fun onFailure(code: String?, error: String?) {
            callback?.onError(code ?: "", error)
        }
    }

    /**
     * Declared inner so it can reach the outer instance's feedbackConverter.
     */
    private inner class FeedbackRecordsCallback(private val callback: ICommunityFeedbackResultCallback<FeedbackRecordsResult>?) : ITuyaCommunityResultCallback<TuyaCommunityFeedbackRecordListBean> {

        override fun onSuccess(result: TuyaCommunityFeedbackRecordListBean?) {
            handleRecords(result)
        }

        override fun onFailure(code: String?, error: String?) {
            callback?.onError(code ?: "", error)
        }

        private fun handleRecords(bean: TuyaCommunityFeedbackRecordListBean?) {
            // A null bean is handed to the converter as is, and whatever it returns goes to the
            // caller.
            callback?.onSuccess(feedbackConverter.convertRecords(bean))
        }
    }

    /**
     * Feedback Detail Listener, Internal Adapter
     */
    private class FeedbackResultListener(private val callback: ICommunityFeedbackResultCallback<String>?) : Business.ResultListener<String> {

        /**
         * The errorCode argument is ignored on success, and data is forwarded even when it is
         * null.
         */
        override fun onSuccess(resp: BusinessResponse?, data: String?, errorCode: String?) {
            callback?.onSuccess(data)
        }

        override fun onFailure(resp: BusinessResponse?, data: String?, errorCode: String?) {
            handleFailure(resp, data, errorCode)
        }

        private fun handleFailure(resp: BusinessResponse?, data: String?, errorCode: String?) {
            // Error details come from the response object rather than the data or errorCode
            // arguments. A null response yields an empty code and a null message.
            callback?.onError(resp?.errorCode ?: "", resp?.errorMsg)
        }
    }
}
