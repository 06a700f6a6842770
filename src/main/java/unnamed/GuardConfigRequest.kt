package unnamed

/** Asks whether a member of the community can be guarded: phone support and sharing. */
class GuardConfigRequest(val communityId: String, val roomUserId: String)
