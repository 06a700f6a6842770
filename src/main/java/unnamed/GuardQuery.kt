package unnamed

/** Names the guard to cancel in a house. */
class GuardQuery(val communityId: String, val houseId: String, val guardConfigId: String, val guardedUserId: String, val guardedHouseholderId: String)
