package unnamed

/**
 * 反馈项类型。
 */
enum class FeedbackType {
    /**
     * Order matters only if ordinals are stored; the mappers compare by name.
     */
    COMPLAINT,  // 吐槽
    PRAISE,     // 表扬
    UNKNOWN     // 未知
}
