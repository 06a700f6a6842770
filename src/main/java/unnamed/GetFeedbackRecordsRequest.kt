package unnamed

/**
 * 获取反馈记录列表的请求模型。
 */
data class GetFeedbackRecordsRequest(
    val projectId: String,
    val roomId: String,
    val pageNo: Int,
    val pageSize: Int
)
