package unnamed

/**
 * description and tags may be null, and tags stays mutable.
 */
class ItemInfo(val title: String, val code: String, val config: FeedbackType, val description: String?,
               val tags: MutableList<String>?) {
}
