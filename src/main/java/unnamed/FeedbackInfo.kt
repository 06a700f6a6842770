package unnamed

/**
 * 领域层的反馈记录模型。
 */
data class FeedbackInfo(
    val type: FeedbackType,
    val content: String?,
    val pics: List<String>?,
    val isReply: Boolean,
    val replyContent: String?,
    val replyTime: Long?,
    val createTime: Long?
)
