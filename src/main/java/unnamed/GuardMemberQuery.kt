package unnamed

/** Asks for one guarded member by the guard's id. */
class GuardMemberQuery(val communityId: String, val guardConfigId: String)
