package unnamed

/**
 * One row of the scene guide's action list: the action's kind, the string resource of its title and
 * the drawable of its icon; a highlighted push action is shown dimmed with an attention mark.
 */
data class ActionItem(
    val actionType: String,
    val titleRes: Int,
    val icon: Int,
    val isHighlighted: Boolean = false,
) {
    /** The detail list's names for the highlight and the kind. */
    val enabled: Boolean get() = isHighlighted
    val key: String get() = actionType
}
