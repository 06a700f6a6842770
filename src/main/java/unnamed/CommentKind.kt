package unnamed

/**
 * 评论类型：好评 差评
 */
enum class CommentKind(private val type: Int) {
    COMMENT_BAD(1), // 差评
    COMMENT_GOOD(2) // 好评
    ;

    /**
     * No kind has code 0; codes are 1 and 2.
     */
    fun getType(): Int {
        return type
    }
}
