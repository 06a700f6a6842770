/*
 * Bundles community, room, device and sn identifiers into one read-only request value.
 */
package unnamed

data class AccessControlRejectRequest(
    val communityId: String,
    val roomId : String,
    val deviceId: String,
    val sn: String,
)
