package unnamed

/** Guards a member of a house with the notices chosen. */
class AddMemberRequest(val communityId: String, val houseId: String, val roomUserId: String, val isGuardOpen: Boolean, val isShareOpen: Boolean)
