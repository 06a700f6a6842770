package unnamed

/**
 * 获取反馈记录列表的请求模型。
 */
data class GetFeedbackRecordsRequest(
    val projectId: String,
    val roomId: String,
    val pageNo: Int,
    val pageSize: Int
) {
    // The other feedback repository sends the page first and names the house's two ids so.
    val orderByType: String get() = projectId
    val orderByStatus: String get() = roomId
}
