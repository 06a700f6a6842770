/*
 * Passes each request and callback straight to one CommunityFeedbackRepository call. Only
 * requestFeedbackInfoList reshapes a result: it wraps the caller's callback so that a
 * FeedbackInfoList becomes a FeedbackPage with a page count, and errors pass through unchanged.
 */
package unnamed

import com.tuya.smart.community.feedback.domain.FeedbackPage
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import com.tuya.smart.community.feedback.domain.repository.CommunityFeedbackRepository
import unnamed.FeedbackInfoList as FeedbackResult
import unnamed.GetFeedbackRecordsRequest as FeedbackRequest

class CommunityFeedbackController(private val repository:CommunityFeedbackRepository){
    /**
     * 提交feedback
     */
    fun sendFeedback(request: FeedbackRequest, callback: ICommunityFeedbackResultCallback<FeedbackResult>) {
        // Runs the same records query as requestFeedbackInfoList but returns the raw
        // FeedbackInfoList, with no page count.
        repository.queryFeedbackRecords(request, callback)
    }

    /**
     * 图片上传
     */
    fun uploadFeedback(request: ProjectIdRequest, callback: ICommunityFeedbackResultCallback<String>) {
        // Goes to fetchFeedbackDetail with the project-id request, and the callback receives a
        // String.
        repository.fetchFeedbackDetail(request, callback)
    }

    /**
     * 反馈查询
     */
    fun queryFeedbackStatus(itemInfo: ItemInfo, callback: ICommunityFeedbackCallback?) {
        // Hands the ItemInfo to postFeedback; the callback may be null and is passed on as it is.
        repository.postFeedback(itemInfo, callback)
    }

    /**
     * 反馈列表: the records of the request's page, with the number of pages their total makes.
     */
    fun requestFeedbackInfoList(request: FeedbackRequest, callback: ICommunityFeedbackResultCallback<FeedbackPage>) {
        repository.queryFeedbackRecords(request, object : ICommunityFeedbackResultCallback<FeedbackResult> {
            override fun onSuccess(result: FeedbackResult?) {
                // A null result is passed on as null rather than as an empty page.
                callback.onSuccess(result?.let {
                    // Rounds up: a totalRecord of 21 with a pageSize of 10 gives (21 + 9) / 10 = 3
                    // pages, and 0 records give 0 pages.
                    FeedbackPage(it.data, (it.totalRecord + request.pageSize - 1) / request.pageSize, it.totalRecord)
                })
            }

            override fun onError(code: String, message: String?) {
                callback.onError(code, message)
            }
        })
    }
}
