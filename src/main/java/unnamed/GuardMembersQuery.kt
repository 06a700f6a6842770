package unnamed

/** Asks for the guarded members of a house (room). */
class GuardMembersQuery(val communityId: String, val roomId: String)
