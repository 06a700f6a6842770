package unnamed

/**
 * Cancelling a ringing call; sn is the serial number the call was given.
 */
data class CancelCallRequest(
    val deviceId: String,
    val communityId: String?,
    val sn: String?,
)
