package unnamed

/**
 * A call to a central machine, placed in a community.
 */
data class StartVisualSpeakRequest(
    val deviceId: String,
    val communityId: String?,
)
