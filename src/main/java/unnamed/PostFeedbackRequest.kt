package unnamed

/**
 * 提交反馈的请求模型。
 */
class PostFeedbackRequest(
    val projectId: String,
    val roomId: String,
    val type: FeedbackType,
    val content: String?,
    val pics: List<String>?
)
