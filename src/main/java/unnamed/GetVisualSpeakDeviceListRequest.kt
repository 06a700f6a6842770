/*
 * Request parameters for fetching a community house's visual speak devices.
 */
package unnamed

data class GetVisualSpeakDeviceListRequest(
    val communityId: String,
    val houseId: String,
    val deviceType: DeviceTypeInfo?
)
