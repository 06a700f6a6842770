/*
 * Implements the feedback repository over the community feedback SDK. Submission converts
 * FeedbackType to the SDK enum and posts the request fields in order. Queries fetch one page and
 * map it with FeedbackRecordMapper. SDK callbacks are adapted to the module's callbacks, and a
 * null error code is replaced with an empty string.
 */
package unnamed

import com.tuya.community.android.callback.ISuccessFailureCallback
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.feedback.api.ITuyaCommunityFeedback
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import com.tuya.smart.community.feedback.domain.repository.CommunityFeedbackRepository

/**
 * 反馈仓库的Tuya实现。
 */
class FeedbackRepositoryImpl : CommunityFeedbackRepository {
    /**
     * When the SDK returns no instance, both operations skip the call and never invoke the
     * caller's callback.
     */
    private val feedbackApi: ITuyaCommunityFeedback? =
        TuyaCommunitySDK.getTuyaCommunityFeedbackInstance()

    private val recordMapper = FeedbackRecordMapper()

    override fun submitFeedback(
        request: PostFeedbackRequest,
        callback: ICommunityFeedbackCallback?
    ) {
        // Each FeedbackType maps one-to-one to the SDK constant of the same name.
        val feedbackType = when (request.type) {
            FeedbackType.COMPLAINT -> CommunityFeedbackType.COMPLAINT
            FeedbackType.PRAISE -> CommunityFeedbackType.PRAISE
            FeedbackType.UNKNOWN -> CommunityFeedbackType.UNKNOWN
        }

        feedbackApi?.postFeedbackInfo(
            request.projectId,
            request.roomId,
            feedbackType,
            request.content,
            request.pics,
            CallbackAdapter(callback)
        )
    }

    override fun queryFeedbackList(
        request: GetFeedbackRecordsRequest,
        callback: ICommunityFeedbackResultCallback<FeedbackInfoList>?
    ) {
        feedbackApi?.getFeedbackRecords(
            request.projectId,
            request.roomId,
            request.pageNo,
            request.pageSize,
            object : ITuyaCommunityResultCallback<TuyaCommunityFeedbackRecordListBean> {
                override fun onSuccess(result: TuyaCommunityFeedbackRecordListBean?) {
                    // A null SDK result reaches the caller as a null page, not as an error.
                    callback?.onSuccess(recordMapper.toFeedbackInfoPage(result))
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    callback?.onError(errorCode ?: "", errorMsg)
                }
            }
        )
    }

    /**
     * Bridges the SDK's success/failure callback to ICommunityFeedbackCallback and does nothing
     * when no callback was supplied.
     */
    private class CallbackAdapter(
        private val callback: ICommunityFeedbackCallback?
    ) : ISuccessFailureCallback {
        override fun onSuccess() {
            callback?.onSuccess()
        }

        override fun onFailure(errorCode: String?, errorMessage: String?) {
            callback?.onError(errorCode ?: "", errorMessage)
        }
    }
}
