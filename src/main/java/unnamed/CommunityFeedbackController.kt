package unnamed

import com.tuya.smart.community.feedback.domain.FeedbackResult
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import com.tuya.smart.community.feedback.domain.repository.CommunityFeedbackRepository

/**
 * Every call delegates straight to the repository, which reports the outcome through the given
 * callback.
 */
class CommunityFeedbackController(private val repository:CommunityFeedbackRepository){
    /**
     * 提交feedback
     */
    fun sendFeedback(request: FeedbackRequest, callback: ICommunityFeedbackResultCallback<FeedbackResult>) {
        repository.sendFeedback(request, callback)
    }

    /**
     * 图片上传
     */
    fun uploadFeedback(request: ProjectIdRequest, callback: ICommunityFeedbackResultCallback<String>) {
        repository.uploadFeedback(request, callback)
    }

    /**
     * 反馈查询
     */
    fun queryFeedbackStatus(itemInfo: ItemInfo, callback: ICommunityFeedbackCallback?) {
        // The callback may be null here, unlike the other two calls.
        repository.queryFeedbackStatus(itemInfo, callback)
    }
}
