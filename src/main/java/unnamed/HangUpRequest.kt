package unnamed

/**
 * Hanging up a talk; sn is the serial number the call was given.
 */
data class HangUpRequest(
    val deviceId: String,
    val communityId: String?,
    val sn: String?,
)
