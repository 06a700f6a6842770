package unnamed

/** Changes which notices a guard sends. */
class GuardUpdateRequest(val communityId: String, val houseId: String, val guardedUserId: String, val guardedHouseholderId: String, val guardConfigId: String, val isGuardOpen: Boolean, val isShareOpen: Boolean)
