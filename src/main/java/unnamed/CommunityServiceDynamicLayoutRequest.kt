/*
 * Immutable pair of nullable community and room identifiers for a request.
 */
package unnamed

data class CommunityServiceDynamicLayoutRequest(val communityId: String?, val roomId: String?)
