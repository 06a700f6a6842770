/*
 * Holds one feedback item and exposes its fields again under other names.
 */
package unnamed

class ItemInfo(val title: String, val code: String, val config: FeedbackType, val description: String?,
               val tags: MutableList<String>?) {
    // The names the feedback repository reads them by.
    val feedbackType: FeedbackType get() = config
    val projectId: String get() = code
    /**
     * The room id is read from the title field.
     */
    val roomId: String get() = title
    val content: String? get() = description
    val imageUrls: MutableList<String>? get() = tags
}
