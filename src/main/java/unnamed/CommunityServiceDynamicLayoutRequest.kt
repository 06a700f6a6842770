package unnamed

/** The service page's layout request: the house's community (its project) and the house (its room id). */
data class CommunityServiceDynamicLayoutRequest(val communityId: String?, val houseId: String?)
