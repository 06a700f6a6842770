package unnamed

/**
 * 反馈记录分页列表模型。
 */
data class FeedbackInfoList(
    val data: List<FeedbackInfo>?,
    var hasMore: Boolean,
    var totalRecord: Int
)
