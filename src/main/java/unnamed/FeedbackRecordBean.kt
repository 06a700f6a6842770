package unnamed

/**
 * One feedback as the record list shows it: its type, text, pictures, and times and reply already
 * formatted for the screen.
 */
class FeedbackRecordBean {
    var type: FeedbackType = FeedbackType.UNKNOWN
    var typeName: String? = null
    var content: String? = null
    var pics: List<String>? = null
    var isReplied: Boolean = false
    var replyContent: String? = null
    var replyTime: String? = null
    var createTime: String? = null
}
