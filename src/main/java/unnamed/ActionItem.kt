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
)
