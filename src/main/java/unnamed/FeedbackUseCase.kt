/*
 * Passes each request and callback unchanged to the CommunityFeedbackRepository given at
 * construction and adds no logic of its own.
 */
package unnamed

import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import com.tuya.smart.community.feedback.domain.repository.CommunityFeedbackRepository

/**
 * 用于处理反馈操作的用例类。
 */
class FeedbackUseCase(private val repository: CommunityFeedbackRepository) {

    /**
     * 提交新的反馈项。
     */
    fun postFeedback(request: PostFeedbackRequest, callback: ICommunityFeedbackCallback?) {
        repository.submitFeedback(request, callback)
    }

    /**
     * 获取反馈项列表。
     */
    fun getFeedbackRecords(
        request: GetFeedbackRecordsRequest,
        callback: ICommunityFeedbackResultCallback<FeedbackInfoList>
    ) {
        // The list callback is non-null here, while the repository itself also accepts null.
        repository.queryFeedbackList(request, callback)
    }
}
